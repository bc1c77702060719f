/*
 * Car loan calculation inputs whose property names already use snake_case, so no SerializedName
 * annotations are needed.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_loan

data class CalculateCarLoanRequest(
    val is_custom: Boolean? = false,
    val car_price: Int,
    val down_payment_amount: Int,
    val installment_months: Int,
    val installment_rate: Double? = 3.5,
)
