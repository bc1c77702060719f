/*
 * Dagger provider that builds a new insurance view model from the SavedStateHandle its state
 * provider yields.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class OrderCarInsuranceViewModel_Factory implements Provider {
    private final Provider stateProvider;

    public OrderCarInsuranceViewModel_Factory(Provider stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public OrderCarInsuranceViewModel get() {
        // Each get asks the state provider again and returns a new instance. The provider must
        // yield a SavedStateHandle, or the cast throws ClassCastException.
        return newInstance((SavedStateHandle) this.stateProvider.get());
    }

    public static OrderCarInsuranceViewModel_Factory create(Provider stateProvider) {
        return new OrderCarInsuranceViewModel_Factory(stateProvider);
    }

    public static OrderCarInsuranceViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new OrderCarInsuranceViewModel(savedStateHandle);
    }
}
