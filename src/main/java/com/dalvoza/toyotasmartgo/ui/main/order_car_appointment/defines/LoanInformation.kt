/*
 * A value object for a loan choice: whether there is a loan, whether it is custom, the term in
 * months, the amounts and the rate.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

data class LoanInformation(
    val isLoan: Boolean,
    val isCustomLoan: Boolean?,
    val loanMonthCount: Int?,
    val downPayment: Int?,
    val monthlyPayment: Int?,
    val totalLoanAmount: Int?,
    val loanRate: Double? = null
) {
    /**
     * invoke maps its arguments by position, so requestPeriod becomes loanMonthCount and loanRatio
     * becomes loanRate, which has no default here.
     */
    companion object {
        /** The installment step builds it under these names. */
        operator fun invoke(
            existLoan: Boolean,
            customLoan: Boolean?,
            requestPeriod: Int?,
            downPayment: Int?,
            monthlyInstallment: Int?,
            loanAmount: Int?,
            loanRatio: Double?,
        ) = LoanInformation(existLoan, customLoan, requestPeriod, downPayment, monthlyInstallment, loanAmount, loanRatio)
    }
}
