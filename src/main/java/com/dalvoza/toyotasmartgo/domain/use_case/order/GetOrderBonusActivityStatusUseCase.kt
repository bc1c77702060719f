/*
 * Fetches the bonus activity status of one order from the order API and maps the response into an
 * OrderBonusActivityStatusEntity.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.order

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import repository.OrderRepository
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderBonusActivityStatusEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import order.OrderBonusActivityStatusMapper
import order.OrderRepositoryImpl

class GetOrderBonusActivityStatusUseCase(
    private val orderRepository: OrderRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetOrderBonusActivityStatusUseCase.Param, OrderBonusActivityStatusEntity>(
    errorHandler
) {

    data class Param(
        val orderId: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<OrderBonusActivityStatusEntity> {
        /**
         * The local val hides the field with the cast reference, so the API call and the mapper
         * share the same OrderRepositoryImpl. Any other OrderRepository makes this cast throw
         * ClassCastException.
         */
        val orderRepository = orderRepository as OrderRepositoryImpl
        return (orderRepository
            .orderApi).api
            .getOrderBonusActivityStatus(param.orderId)
            .map(OrderBonusActivityStatusMapper(orderRepository))
    }
}
