/*
 * Fetches history info for one order id from the order API and maps the response into an
 * OrderHistoryInfoEntity, following the same cast-then-map path as the bonus status use case.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.order

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import repository.OrderRepository
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryInfoEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import order.OrderHistoryInfoMapper
import order.OrderRepositoryImpl

class GetOrderHistoryInfoUseCase(
    private val orderRepository: OrderRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetOrderHistoryInfoUseCase.Param, OrderHistoryInfoEntity>(
    errorHandler
) {

    data class Param(
        val id: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<OrderHistoryInfoEntity> {
        /**
         * The local val hides the field, so both the API lookup and OrderHistoryInfoMapper get the
         * cast OrderRepositoryImpl. A different repository type fails here with
         * ClassCastException.
         */
        val orderRepository = orderRepository as OrderRepositoryImpl
        return (orderRepository
            .orderApi).api
            .getOrderHistoryInfo(param.id)
            .map(
                OrderHistoryInfoMapper(
                    orderRepository
                )
            )
    }
}
