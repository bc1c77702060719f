/*
 * Immutable model of a saved favorite car, holding its chosen color, loan figures, nested car
 * details and PDF links. Every property is nullable and defaults to null, so an instance can be
 * built from any subset of fields.
 */
package com.dalvoza.toyotasmartgo.domain.entity.favorite

/**
 * As a data class it gets value-based equals, hashCode and copy over all fourteen properties; the
 * need flags are Strings, not Booleans.
 */
data class FavoriteCarDetailEntity(
    val id: Int? = null,
    val carNo: String? = null,  // 商品No
    val colorNo: String? = null,    // 顏色No
    val isInsuranceNeed: String? = null,    // 是否需要保險
    val isExciseTaxSubsidyNeed: String? = null,  // 是否需要貨物稅補助
    val isUsedCarValuationNeed: String? = null,   // 是否需要二手車估價
    val carLoanType : String? = null,   // 車貸類別
    val monthlyPayment: Int? = null,    // 每月貸款金額
    val downPayment: Int? = null,    // 自備款金額
    val loanPrice: Int? = null,     // 貸款金額
    val loanRate: Double? = null,   // 貸款利率
    val numberOfPayments: Int? = null,  // 貸款期數
    val car: Car? = null,
    val share: PdfShare? = null,  // pdf下載
) {
    /**
     * model and carModel share one type, a String-keyed map of CarModel lists, and each may be
     * null on its own.
     */
    data class Car(
        val no: String? = null,
        val name: String? = null,
        val carModelName : String? = null,  // 車型名稱
        val color: Color? = null,
        val engineType : String? = null,    // 引擎類型
        val image: String? = null,
        val model: Map<String, List<CarModel>>? = null,
        val colorCard: ColorCard? = null,
        val carModel: Map<String, List<CarModel>>? = null
    ) {
        /**
         * info, mainSpec and subSpec all reuse CarModelInfo, so one row type serves all three spec
         * lists.
         */
        data class CarModel(
            val spcode: String? = null,
            val no: String? = null,
            val name: String? = null,
            val low: String? = null,
            val info: List<CarModelInfo>? = null,
            val mainSpec: List<CarModelInfo>? = null,
            val subSpec: List<CarModelInfo>? = null
        ) {
            /**
             * All ten fields are nullable Strings, so any numeric parsing is left to callers.
             */
            data class CarModelInfo(
                val MODELSNO: String? = null,       // 商品編號
                val BOO: String? = null,
                val TYPA: String? = null,
                val TYPB: String? = null,
                val SPC: String? = null,
                val MEM: String? = null,
                val MEM_DIF: String? = null,
                val ORD: String? = null,
                val FLG: String? = null,
                val DIF: String? = null
            )
        }

        data class ColorCard(
            val SNO: String? = null,
            val TCP: String? = null,
            val IMGTPC: String? = null, // 內裝圖
            val IMG: String? = null     // 外裝圖
        )

        /**
         * Color and Image360 both carry CLRNO and IMG fields.
         */
        data class Color(
            val CLRNO: String? = null,      // 顏色編號
            val IMG: String? = null,        // 顏色車圖
            val SOT: String? = null         // 顏色名稱
        )

        data class Image360 (
            val UNTC: String? = null,
            val CLRNO: String? = null,      // 編號
            val IMG: String? = null         // 圖片
        )
    }

    /**
     * Both links are separate nullable Strings, so either may be present without the other.
     */
    data class PdfShare(
        val pdf: String? = null,
        val pdfDownload: String? = null
    )
}
