/*
 * Asks the order API whether a car number matches an existing order and turns the response into a
 * Boolean through BooleanDataMapper.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.order

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import repository.OrderRepository
import com.dalvoza.toyotasmartgo.data.dto.order.CheckOrderSameCarRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import order.BooleanDataMapper
import order.OrderRepositoryImpl

class CheckOrderSameCarUseCase(
    private val orderRepository: OrderRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<CheckOrderSameCarUseCase.Param, Boolean>(
    errorHandler
) {

    data class Param(
        val carNo: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<Boolean> {
        /**
         * The cast requires the injected repository to be an OrderRepositoryImpl; any other
         * implementation throws ClassCastException when this Single is built.
         */
        return ((orderRepository as OrderRepositoryImpl)
            .orderApi).api
            .checkOrderSameCar(CheckOrderSameCarRequest(carNo = param.carNo))
            .map(BooleanDataMapper.INSTANCE)
    }
}
