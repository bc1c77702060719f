/*
 * Asks the car loan API to calculate a loan from a price, a down payment and a term, and returns a
 * CalculateCarLoanEntity. The class passes Param to a file-private helper. The helper casts the
 * repository, sends a CalculateCarLoanRequest to the service's api and maps the reply with a
 * mapper built from the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_loan

import carloanapi.CarLoanApiService
import app.data.mapper.CalculateCarLoanMapper
import app.data.mapper.CarLoanMapperDependencies as CarLoanRepositoryImpl
import carloanrepository.CarLoanRepository
import com.dalvoza.toyotasmartgo.data.dto.car_loan.CalculateCarLoanRequest
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.CalculateCarLoanEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class CalculateCarLoanUseCase(
    private val carLoanRepository: CarLoanRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<CalculateCarLoanUseCase.Param, CalculateCarLoanEntity>(errorHandler) {
    /**
     * Defaults apply only when an argument is omitted, so Param(carPrice = 800000,
     * downPaymentAmount = 200000, installmentMonths = 48) sends isCustom false and installmentRate
     * 3.5. Passing null explicitly sends null instead.
     */
    data class Param(
        val isCustom: Boolean? = false,
        val carPrice: Int,
        val downPaymentAmount: Int,
        val installmentMonths: Int,
        val installmentRate: Double? = 3.5
    )

    override fun buildUseCase(param: Param): ReactiveSingle<CalculateCarLoanEntity> =
        doGetCarLoan(carLoanRepository, param)
}

/**
 * Being private at top level, this function is visible only in this file, which is why
 * GetCarLoanUseCase can use the same name.
 */
private fun doGetCarLoan(
    carLoanRepository: CarLoanRepository,
    param: CalculateCarLoanUseCase.Param
): ReactiveSingle<CalculateCarLoanEntity> {
    // The API is reached through the service held by the repository implementation.
    val repository = carLoanRepository as CarLoanRepositoryImpl
    // Throws ClassCastException unless the repository is a CarLoanRepositoryImpl whose
    // carLoanService.api is a CarLoanApiService. Errors from the call skip the mapper.
    return (repository.carLoanService.api as CarLoanApiService).calculateCarLoan(
        CalculateCarLoanRequest(
            param.isCustom,
            param.carPrice,
            param.downPaymentAmount,
            param.installmentMonths,
            param.installmentRate
        )
    ).map(CalculateCarLoanMapper(repository))
}
