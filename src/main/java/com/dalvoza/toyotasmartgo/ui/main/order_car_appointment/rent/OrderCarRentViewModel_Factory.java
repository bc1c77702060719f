/*
 * Dagger provider that creates a new rent view model from the SavedStateHandle its state provider
 * returns.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class OrderCarRentViewModel_Factory implements Provider {
    private final Provider stateProvider;

    public OrderCarRentViewModel_Factory(Provider stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public OrderCarRentViewModel get() {
        // Queries the state provider on every call and builds a new instance. The cast throws
        // ClassCastException if it yields anything but a SavedStateHandle.
        return newInstance((SavedStateHandle) this.stateProvider.get());
    }

    public static OrderCarRentViewModel_Factory create(Provider stateProvider) {
        return new OrderCarRentViewModel_Factory(stateProvider);
    }

    public static OrderCarRentViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new OrderCarRentViewModel(savedStateHandle);
    }
}
