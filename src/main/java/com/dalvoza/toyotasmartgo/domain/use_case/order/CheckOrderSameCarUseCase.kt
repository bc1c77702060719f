package com.dalvoza.toyotasmartgo.domain.use_case.order

import reactive.ReactiveSingle
import errors.ErrorHandler
import remote.OrderApi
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

    /**
     * A null carNo is passed unchanged into the request.
     */
    data class Param(
        val carNo: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<Boolean> {
        /**
         * Needs an OrderRepositoryImpl whose orderApi is an OrderApi, or the casts throw
         * ClassCastException. The response is reduced to a Boolean by BooleanDataMapper.
         */
        return ((orderRepository as OrderRepositoryImpl)
            .orderApi as OrderApi).orderService
            .checkOrderSameCar(CheckOrderSameCarRequest(carNo = param.carNo))
            .map(BooleanDataMapper.map)
    }
}
