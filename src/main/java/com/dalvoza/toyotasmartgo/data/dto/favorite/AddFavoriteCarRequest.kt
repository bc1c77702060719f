/*
 * Bundles a car choice, three yes/no needs held as strings, and loan figures; every field defaults
 * to null, so any subset may be set.
 */
package com.dalvoza.toyotasmartgo.data.dto.favorite

data class AddFavoriteCarRequest(
    val car_no: String? = null,
    val car_model_name: String? = null,
    val color_no: String? = null,
    val is_insurance_need: String? = null,
    val is_excise_tax_subsidy_need: String? = null,
    val is_used_car_valuation_need: String? = null,
    val car_loan_type: String? = null,
    val monthly_payment: Int? = null,
    val down_payment: Int? = null,
    val loan_price: Int? = null,
    val loan_rate: Double? = null,
    val number_of_payments: Int? = null
)
