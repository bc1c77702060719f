/*
 * Builds OrderHistoryListViewModel instances from two providers, taking a SavedStateHandle and a
 * GetOrderHistoryListUseCase from them on every get() call. create() wraps the providers in a new
 * factory, and newInstance() builds the view model directly when both arguments are already at
 * hand.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderHistoryListUseCase;

import dagger.internal.Factory;

public final class OrderHistoryListViewModel_Factory implements Factory<OrderHistoryListViewModel> {
    private final Provider<GetOrderHistoryListUseCase> getOrderHistoryListUseCaseProvider;
    private final Provider<SavedStateHandle> stateProvider;

    /**
     * The state is the first parameter, matching the view model constructor's order rather than
     * the order of the fields.
     */
    public OrderHistoryListViewModel_Factory(Provider<SavedStateHandle> stateProvider, Provider<GetOrderHistoryListUseCase> getOrderHistoryListUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getOrderHistoryListUseCaseProvider = getOrderHistoryListUseCaseProvider;
    }

    public static OrderHistoryListViewModel_Factory create(Provider<SavedStateHandle> stateProvider, Provider<GetOrderHistoryListUseCase> getOrderHistoryListUseCaseProvider) {
        return new OrderHistoryListViewModel_Factory(stateProvider, getOrderHistoryListUseCaseProvider);
    }

    public static OrderHistoryListViewModel newInstance(SavedStateHandle state, GetOrderHistoryListUseCase getOrderHistoryListUseCase) {
        return new OrderHistoryListViewModel(state, getOrderHistoryListUseCase);
    }

    @Override
    public OrderHistoryListViewModel get() {
        // Each call queries both providers again, state first, so whether instances are shared
        // depends entirely on the providers.
        return newInstance(this.stateProvider.get(), this.getOrderHistoryListUseCaseProvider.get());
    }
}
