/*
 * Asks the order API for the status of a list of gifts and returns its Unit-typed Single
 * unchanged. The API is reached by casting the injected repository to OrderRepositoryImpl, so any
 * other OrderRepository throws ClassCastException.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.order

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import repository.OrderRepository
import kotlin.Unit as EmptyResult
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import order.OrderRepositoryImpl

class CheckGiftsStatusUseCase(
    private val orderRepository: OrderRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<CheckGiftsStatusUseCase.Param, EmptyResult>(
    errorHandler
) {

    /**
     * Gift entries may be null, and the list goes to the API as given.
     */
    data class Param(
        val gifts: List<String?>
    )

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        return ((orderRepository as OrderRepositoryImpl).orderApi).api.checkGiftsStatus(param.gifts)
    }
}
