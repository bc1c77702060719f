/*
 * Holds one saved favorite car: chosen car and colour numbers, option flags, loan terms, the
 * nested car description with its colour card and model variants, and PDF share links. Every
 * property is nullable with a null default, so any subset of fields builds a valid instance.
 */
package com.dalvoza.toyotasmartgo.data.dto.favorite

/**
 * The is_ flags stay strings, so callers compare text, not booleans.
 */
data class FavoriteCarDetailDto(
  val id: Int? = null,
  val car_no: String? = null,
  val color_no: String? = null,
  val is_insurance_need: String? = null,
  val is_excise_tax_subsidy_need: String? = null,
  val is_used_car_valuation_need: String? = null,
  val car_loan_type: String? = null,
  val monthly_payment: Int? = null,
  val down_payment: Int? = null,
  val loan_price: Int? = null,
  val loan_rate: Double? = null,
  val number_of_payments: Int? = null,
  val car: Car? = null,
  val share: PdfShare? = null,
) {

  data class PdfShare(
    val pdf: String? = null,
    val pdf_download: String? = null,
  ) {
  }

  /**
   * model and car_model values can be null at the list and at each element, so readers check both.
   */
  data class Car(
    val no: String? = null,
    val name: String? = null,
    val car_model_name: String? = null,
    val color: Color? = null,
    val engine_type: String? = null,
    val image: String? = null,
    val model: Map<String, List<CarModel?>?>? = null,
    val color_card: ColorCard? = null,
    val car_model: Map<String, List<CarModel?>?>? = null,

    ) {
    data class ColorCard(
      val SNO: String? = null,
      val TCP: String? = null,
      val IMGTPC: String? = null,
      val IMG: String? = null,
    ) {
    }

    data class CarModel(
      val spcode: String? = null,
      val no: String? = null,
      val name: String? = null,
      val low: String? = null,
      val info: List<CarModelInfo?>? = null,
      val main_spec: List<CarModelInfo?>? = null,
      val sub_spec: List<CarModelInfo?>? = null,
    ) {
      /**
       * One row type serves info, main_spec and sub_spec; ORD and FLG are text, so sorting or flag
       * tests work on strings.
       */
      data class CarModelInfo(
        val MODELSNO: String? = null,
        val BOO: String? = null,
        val TYPA: String? = null,
        val TYPB: String? = null,
        val SPC: String? = null,
        val MEM: String? = null,
        val MEM_DIF: String? = null,
        val ORD: String? = null,
        val FLG: String? = null,
        val DIF: String? = null,
      ) {
      }
    }

    data class Image360(
      val UNTC: String? = null,
      val CLRNO: String? = null,
      val IMG: String? = null,
    ) {
    }

    data class Color(
      val CLRNO: String? = null,
      val IMG: String? = null,
      val SOT: String? = null,
    ) {
    }
  }
}
