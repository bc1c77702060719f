/*
 * Builds OrderHistoryViewModel instances from two providers, drawing a SavedStateHandle and a
 * GetOrderHistoryInfoUseCase from them on each get() call. create() wraps the providers in a
 * factory, and newInstance() is the direct route when both values are already available.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderHistoryInfoUseCase;

import dagger.internal.Factory;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
    private final Provider<GetOrderHistoryInfoUseCase> getOrderHistoryInfoUseCaseProvider;
    private final Provider<SavedStateHandle> stateProvider;

    /**
     * The state provider comes first, matching the view model constructor's parameter order rather
     * than the field order.
     */
    public OrderHistoryViewModel_Factory(Provider<SavedStateHandle> stateProvider, Provider<GetOrderHistoryInfoUseCase> getOrderHistoryInfoUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getOrderHistoryInfoUseCaseProvider = getOrderHistoryInfoUseCaseProvider;
    }

    public static OrderHistoryViewModel_Factory create(Provider<SavedStateHandle> stateProvider, Provider<GetOrderHistoryInfoUseCase> getOrderHistoryInfoUseCaseProvider) {
        return new OrderHistoryViewModel_Factory(stateProvider, getOrderHistoryInfoUseCaseProvider);
    }

    public static OrderHistoryViewModel newInstance(SavedStateHandle state, GetOrderHistoryInfoUseCase getOrderHistoryInfoUseCase) {
        return new OrderHistoryViewModel(state, getOrderHistoryInfoUseCase);
    }

    @Override
    public OrderHistoryViewModel get() {
        // Each call asks both providers again, state first, so any sharing of instances is decided
        // by the providers.
        return newInstance(this.stateProvider.get(), this.getOrderHistoryInfoUseCaseProvider.get());
    }
}
