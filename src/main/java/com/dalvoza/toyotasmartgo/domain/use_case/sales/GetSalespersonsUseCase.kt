package com.dalvoza.toyotasmartgo.domain.use_case.sales

import E5.n_2
import com.google.firebase.messaging.d_2
import com.dalvoza.toyotasmartgo.domain.entity.sales.SalesPersonEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errors.ErrorHandler
import salesapi.SalesApi
import salesdata.SalesPersonMapper
import salesdata.SalesRepositoryImpl
import salesdomain.SalesRepository

class GetSalespersonsUseCase(
    private val salesRepository: SalesRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetSalespersonsUseCase.Param, List<SalesPersonEntity>>(errorHandler) {
    data class Param(
        val dealerCode: String,
        val branchCode: String
    )

    override fun buildUseCase(param: Param): n_2<List<SalesPersonEntity>> {
        /**
         * Only SalesRepositoryImpl is accepted here. Any other SalesRepository implementation
         * throws ClassCastException.
         */
        val repository = salesRepository as SalesRepositoryImpl
        val dataSource: d_2 = repository.remoteDataSource
        /**
         * The remote source's m must be a SalesApi. The mapper is given the repository itself, not
         * just the response.
         */
        return (dataSource.m as SalesApi).getSalespersons(
            param.dealerCode,
            param.branchCode
        ).c(SalesPersonMapper(repository))
    }
}
