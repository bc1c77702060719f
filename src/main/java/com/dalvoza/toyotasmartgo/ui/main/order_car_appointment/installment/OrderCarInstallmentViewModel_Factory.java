/*
 * Dagger factory that builds OrderCarInstallmentViewModel from three providers: a
 * SavedStateHandle, the car-loan lookup use case and the car-loan calculation use case. get()
 * pulls a value from each provider and passes them to newInstance, so every call constructs a new
 * ViewModel.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.CalculateCarLoanUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarLoanUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderCarInstallmentViewModel_Factory implements Factory {
    /**
     * Raw Providers: the casts in get() are where a wrongly bound type would fail, with a
     * ClassCastException.
     */
    private final Provider stateProvider;
    private final Provider getCarLoanUseCaseProvider;
    private final Provider calculateCarLoanUseCaseProvider;

    public OrderCarInstallmentViewModel_Factory(Provider stateProvider,
                                                Provider getCarLoanUseCaseProvider,
                                                Provider calculateCarLoanUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getCarLoanUseCaseProvider = getCarLoanUseCaseProvider;
        this.calculateCarLoanUseCaseProvider = calculateCarLoanUseCaseProvider;
    }

    public static OrderCarInstallmentViewModel_Factory create(Provider stateProvider,
                                                              Provider getCarLoanUseCaseProvider, Provider calculateCarLoanUseCaseProvider) {
        return new OrderCarInstallmentViewModel_Factory(stateProvider, getCarLoanUseCaseProvider,
                calculateCarLoanUseCaseProvider);
    }

    /**
     * Argument order matches the ViewModel constructor: state, loan lookup, then loan calculation.
     */
    public static OrderCarInstallmentViewModel newInstance(SavedStateHandle state,
                                                           GetCarLoanUseCase getCarLoanUseCase, CalculateCarLoanUseCase calculateCarLoanUseCase) {
        return new OrderCarInstallmentViewModel(state, getCarLoanUseCase, calculateCarLoanUseCase);
    }

    @Override
    public OrderCarInstallmentViewModel get() {
        // The providers are called in field order on every get(). Nothing is cached here, so any
        // reuse of values depends on the providers themselves.
        return newInstance((SavedStateHandle) stateProvider.get(), (GetCarLoanUseCase) getCarLoanUseCaseProvider.get(),
                (CalculateCarLoanUseCase) calculateCarLoanUseCaseProvider.get());
    }
}
