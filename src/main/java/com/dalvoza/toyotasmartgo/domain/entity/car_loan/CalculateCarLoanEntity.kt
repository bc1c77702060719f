/*
 * Holds one car loan calculation result; all five fields are nullable, so any value may be absent.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_loan

data class CalculateCarLoanEntity (
    val monthlyPaymentAmount: Int?,
    val installmentAmount: Int?,
    val downPaymentAmount: Int?,
    val installmentMonths: Int?,
    val installmentRate: Double?
)
