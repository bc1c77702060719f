/*
 * Loads the order history as a Single list of OrderHistoryEntity. The repository is downcast to
 * OrderRepositoryImpl, its orderApi.api is called, and the reply is mapped by a ResultHandler
 * built with 6 and the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.order;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.OrderRepository;

import app.injection.ResultHandler;

import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import order.OrderRepositoryImpl;

public final class GetOrderHistoryListUseCase extends SingleUseCase<List<OrderHistoryEntity>> {

    private final OrderRepository orderRepository;

    public GetOrderHistoryListUseCase(OrderRepository orderRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.orderRepository = orderRepository;
    }

    @Override
    public Single<List<OrderHistoryEntity>> buildUseCase() {
        OrderRepositoryImpl repository = (OrderRepositoryImpl) orderRepository;
        // Unlike the other use cases, the api field is used without a cast, so its declared type
        // already offers getOrderHistoryList.
        return repository.orderApi.api.getOrderHistoryList().map(new ResultHandler(6, repository));
    }
}
