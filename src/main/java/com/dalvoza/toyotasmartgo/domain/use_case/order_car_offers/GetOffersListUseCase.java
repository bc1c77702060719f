/*
 * Loads the order-car offers as a Single list of OffersListEntity. It downcasts the repository to
 * OrderCarOffersRepositoryImpl, calls the API in its remote field, and maps the reply with a
 * ResultHandler built from 7 and the repository. ResultHandler is shared with other use cases, and
 * each passes its own number.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.order_car_offers;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import offers.OrderCarOffersRepository;

import offersapi.OrderCarOffersApi;

import app.injection.ResultHandler;

import com.dalvoza.toyotasmartgo.domain.entity.order_car_offers.OffersListEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import offersdata.OrderCarOffersRepositoryImpl;

public final class GetOffersListUseCase extends SingleUseCase<List<OffersListEntity>> {

    private final OrderCarOffersRepository orderCarOffersRepository;

    public GetOffersListUseCase(OrderCarOffersRepository orderCarOffersRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.orderCarOffersRepository = orderCarOffersRepository;
    }

    @Override
    public Single<List<OffersListEntity>> buildUseCase() {
        OrderCarOffersRepositoryImpl repository = (OrderCarOffersRepositoryImpl) orderCarOffersRepository;
        // The remote.api field is cast to OrderCarOffersApi, so any other object there fails with
        // ClassCastException.
        return ((OrderCarOffersApi) repository.remote.api).getOffersList().map(new ResultHandler(7, repository));
    }
}
