/*
 * Fetches tax data for one car number from the car loan API and returns it as a GetCarTaxEntity.
 * The class only forwards Param to a file-private helper. The helper casts the repository to reach
 * carLoanService.api and maps the reply through a GetCarTaxMapper built from the same repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_loan

import carloanapi.CarLoanApiService
import app.data.mapper.CarLoanMapperDependencies as CarLoanRepositoryImpl
import app.data.mapper.GetCarTaxMapper
import carloanrepository.CarLoanRepository
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.GetCarTaxEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class GetCarTaxUseCase(
    private val carLoanRepository: CarLoanRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetCarTaxUseCase.Param, GetCarTaxEntity>(errorHandler) {
    data class Param(
        val carNo: String
    )

    override fun buildUseCase(param: Param): ReactiveSingle<GetCarTaxEntity> =
        doGetCarTax(carLoanRepository, param)
}

private fun doGetCarTax(
    carLoanRepository: CarLoanRepository,
    param: GetCarTaxUseCase.Param
): ReactiveSingle<GetCarTaxEntity> {
    // The API is reached through the service held by the repository implementation.
    val repository = carLoanRepository as CarLoanRepositoryImpl
    // Throws ClassCastException for any other repository or api type. carNo is passed on
    // unchecked, and an API error skips the mapper.
    return (repository.carLoanService.api as CarLoanApiService).getCarTax(
        param.carNo
    ).map(GetCarTaxMapper(repository))
}
