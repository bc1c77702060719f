package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

/**
 * Only isLoan is required; the other loan figures may be absent.
 */
data class LoanInformation(
    val isLoan: Boolean,
    val isCustomLoan: Boolean?,
    val loanMonthCount: Int?,
    val downPayment: Int?,
    val monthlyPayment: Int?,
    val totalLoanAmount: Int?,
    val loanRate: Double? = null
)
