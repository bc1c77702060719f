/*
 * Carries a car's loan details; every field defaults to null, so an instance can be built empty.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_loan

data class GetCarLoanEntity(
    val carNo: String? = null,
    val engineName: String? = null,
    val numberOfPayments: Int? = null,
    val loanPrice: Int? = null,
    val loanRate: Double? = null
)
