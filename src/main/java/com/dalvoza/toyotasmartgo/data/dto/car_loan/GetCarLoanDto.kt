/*
 * Holds a car loan record; every field is nullable and defaults to null, so any can be omitted.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_loan

data class GetCarLoanDto(
    val car_no: String? = null,
    val engine_name: String? = null,
    val number_of_payments: Int? = null,
    val loan_price: Int? = null,
    val loan_rate: Double? = null
) {
    /**
     * This nested Tax has the same fields as GetCarTaxDto.Tax but is a separate type.
     */
    data class Tax(
        val ID: Int? = null,
        val FEES: Int? = null,
        val LICENSE: Int? = null,
        val FUEL: Int? = null
    )
}
