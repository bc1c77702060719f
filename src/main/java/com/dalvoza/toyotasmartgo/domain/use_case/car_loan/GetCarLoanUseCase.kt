/*
 * Fetches the loan details for a car identified by number and engine name, and returns them as a
 * GetCarLoanEntity. The use case forwards Param to a file-private helper. The helper casts the
 * repository to reach the service's API and maps the reply with a mapper constructed around the
 * repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_loan

import carloanapi.CarLoanApiService
import app.data.mapper.CarLoanMapperDependencies as CarLoanRepositoryImpl
import app.data.mapper.GetCarLoanMapper
import carloanrepository.CarLoanRepository
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.GetCarLoanEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class GetCarLoanUseCase(
    private val carLoanRepository: CarLoanRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetCarLoanUseCase.Param, GetCarLoanEntity>(errorHandler) {
    /**
     * Both fields are non-null, so callers must supply each one.
     */
    data class Param(
        val carNo: String,
        val engineName: String
    )

    override fun buildUseCase(param: Param): ReactiveSingle<GetCarLoanEntity> =
        doGetCarLoan(carLoanRepository, param)
}

private fun doGetCarLoan(
    carLoanRepository: CarLoanRepository,
    param: GetCarLoanUseCase.Param
): ReactiveSingle<GetCarLoanEntity> {
    // The API is reached through the service held by the repository implementation.
    val repository = carLoanRepository as CarLoanRepositoryImpl
    // Unlike the calculate call, carNo and engineName go to the API as two separate arguments, not
    // as a request object. The casts throw ClassCastException on any other repository or api type.
    return (repository.carLoanService.api as CarLoanApiService).getCarLoan(
        param.carNo,
        param.engineName
    ).map(GetCarLoanMapper(repository))
}
