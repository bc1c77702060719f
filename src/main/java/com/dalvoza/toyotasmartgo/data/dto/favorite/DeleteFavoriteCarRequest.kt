/*
 * Identifies a favorite by car, model, color and three string flags; each argument must be passed,
 * though null is allowed.
 */
package com.dalvoza.toyotasmartgo.data.dto.favorite

data class DeleteFavoriteCarRequest(
    val car_no: String?,
    val car_model_no: String?,       // 車型編號
    val color_no: String?,       // 車色編號
    val is_insurance_need: String?,  // 是否需要保險
    val is_excise_tax_subsidy_need: String?, // 是否需要減稅
    val is_used_car_valuation_need: String?  // 是否需要二手車估價
)
