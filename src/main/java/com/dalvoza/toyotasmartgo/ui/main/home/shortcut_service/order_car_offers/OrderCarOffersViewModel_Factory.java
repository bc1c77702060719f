package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

import androidx.lifecycle.O_2;

import com.dalvoza.toyotasmartgo.domain.use_case.order_car_offers.GetOffersListUseCase;

import v5.c_2;

/**
 * Builds OrderCarOffersViewModel from two providers; argument order is state first, then the use
 * case.
 */
public final class OrderCarOffersViewModel_Factory implements c_2 {
    private final b6.a_2 getOffersListUseCaseProvider;
    private final b6.a_2 stateProvider;

    public OrderCarOffersViewModel_Factory(b6.a_2 stateProvider, b6.a_2 getOffersListUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getOffersListUseCaseProvider = getOffersListUseCaseProvider;
    }

    public static OrderCarOffersViewModel_Factory create(b6.a_2 stateProvider, b6.a_2 getOffersListUseCaseProvider) {
        return new OrderCarOffersViewModel_Factory(stateProvider, getOffersListUseCaseProvider);
    }

    /**
     * Constructor argument order must match the view model's constructor.
     */
    public static OrderCarOffersViewModel newInstance(O_2 state, GetOffersListUseCase getOffersListUseCase) {
        return new OrderCarOffersViewModel(state, getOffersListUseCase);
    }

    @Override
    public OrderCarOffersViewModel get() {
        // Both providers are queried on every call, so each get() returns a new view model.
        return newInstance((O_2) this.stateProvider.get(), (GetOffersListUseCase) this.getOffersListUseCaseProvider.get());
    }
}
