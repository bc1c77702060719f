/*
 * Fetches one dealer branch's salespersons from the remote sales API and maps them to
 * SalesPersonEntity values; the concrete SalesRepositoryImpl supplies both the api client and the
 * mapper's argument.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.sales

import io.reactivex.rxjava3.core.Single
import app.api.ApiClientHolder
import com.dalvoza.toyotasmartgo.domain.entity.sales.SalesPersonEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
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

    override fun buildUseCase(param: Param): Single<List<SalesPersonEntity>> {
        val repository = salesRepository as SalesRepositoryImpl
        /**
         * Typed as ApiClientHolder<*>, so api is untyped and must be cast to SalesApi below; a
         * client of another type throws ClassCastException.
         */
        val dataSource: ApiClientHolder<*> = repository.remoteDataSource
        return (dataSource.api as SalesApi).getSalespersons(
            param.dealerCode,
            param.branchCode
        ).map(SalesPersonMapper(repository))
    }
}
