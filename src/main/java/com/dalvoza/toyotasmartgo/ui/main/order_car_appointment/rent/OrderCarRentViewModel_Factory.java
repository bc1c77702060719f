package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent;

import androidx.lifecycle.SavedStateHandle;

import inject.StateProvider;
import provider.Provider;

/**
 * Each get() builds a new view model from the current SavedStateHandle.
 */
public final class OrderCarRentViewModel_Factory implements Provider {
    private final StateProvider stateProvider;

    public OrderCarRentViewModel_Factory(StateProvider stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public OrderCarRentViewModel get() {
        // Throws ClassCastException if the provider returns anything but a SavedStateHandle.
        return newInstance((SavedStateHandle) this.stateProvider.get());
    }

    public static OrderCarRentViewModel_Factory create(StateProvider stateProvider) {
        return new OrderCarRentViewModel_Factory(stateProvider);
    }

    /**
     * Builds the view model directly, without the provider.
     */
    public static OrderCarRentViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new OrderCarRentViewModel(savedStateHandle);
    }
}
