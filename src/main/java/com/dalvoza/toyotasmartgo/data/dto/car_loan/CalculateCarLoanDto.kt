/*
 * Holds a car loan calculation result read by Gson, with each snake_case JSON key mapped to a
 * camelCase property through SerializedName.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_loan

import com.google.gson.annotations.SerializedName

/**
 * All five fields are nullable, so a key missing from the JSON leaves its property null.
 */
data class CalculateCarLoanDto(
    @SerializedName("monthly_payment_amount")
    val monthlyPaymentAmount: Int?,
    @SerializedName("installment_amount")
    val installmentAmount: Int?,
    @SerializedName("down_payment_amount")
    val downPaymentAmount: Int?,
    @SerializedName("installment_months")
    val installmentMonths: Int?,
    @SerializedName("installment_rate")
    val installmentRate: Double?
)
