/*
 * Creates OrderCarOffersViewModel instances for Dagger, reading a SavedStateHandle and a
 * GetOffersListUseCase from their providers on each get, so each call yields a new view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.order_car_offers.GetOffersListUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderCarOffersViewModel_Factory implements Factory<OrderCarOffersViewModel> {
    private final Provider getOffersListUseCaseProvider;
    private final Provider stateProvider;

    /**
     * Arguments come in state-first order, matching create; because the providers are raw,
     * swapping them shows up only as a ClassCastException in get.
     */
    public OrderCarOffersViewModel_Factory(Provider stateProvider, Provider getOffersListUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getOffersListUseCaseProvider = getOffersListUseCaseProvider;
    }

    public static OrderCarOffersViewModel_Factory create(Provider stateProvider, Provider getOffersListUseCaseProvider) {
        return new OrderCarOffersViewModel_Factory(stateProvider, getOffersListUseCaseProvider);
    }

    /**
     * Lets callers build the view model directly from ready instances, without providers.
     */
    public static OrderCarOffersViewModel newInstance(SavedStateHandle state, GetOffersListUseCase getOffersListUseCase) {
        return new OrderCarOffersViewModel(state, getOffersListUseCase);
    }

    @Override
    public OrderCarOffersViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetOffersListUseCase) this.getOffersListUseCaseProvider.get());
    }
}
