/*
 * Builds InstantAppointmentServiceViewModel from five providers: use cases for the car model list,
 * service types and car model info, a PreferenceManager, and a saved state handle. The providers
 * are held as given, and each get() call draws one value from every provider, casts it, and passes
 * the results to newInstance. newInstance calls the view model constructor directly, and create is
 * a static route to a new factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase;

import javax.inject.Provider;
import javax.inject.Provider;
import app.session.PreferenceManager;

public final class InstantAppointmentServiceViewModel_Factory implements Provider {
    /**
     * The raw Provider type means nothing checks the value types until the casts in get().
     */
    private final Provider getCarModelListUseCaseProvider;

    private final Provider getServiceTypeUseCaseProvider;

    private final Provider getCarModelInfoUseCaseProvider;

    private final Provider preferenceManagerProvider;

    private final Provider stateProvider;

    public InstantAppointmentServiceViewModel_Factory(Provider getCarModelListUseCaseProvider,
                                                      Provider getServiceTypeUseCaseProvider,
                                                      Provider getCarModelInfoUseCaseProvider,
                                                      Provider preferenceManagerProvider,
                                                      Provider stateProvider) {
        this.getCarModelListUseCaseProvider = getCarModelListUseCaseProvider;
        this.getServiceTypeUseCaseProvider = getServiceTypeUseCaseProvider;
        this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public InstantAppointmentServiceViewModel get() {
        // Produces a fresh view model on each call; the five providers are asked in constructor
        // order, and a wrongly typed value throws a ClassCastException at its cast.
        return newInstance((GetCarModelListUseCase) getCarModelListUseCaseProvider.get(), (GetServiceTypeUseCase) getServiceTypeUseCaseProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SavedStateHandle) stateProvider.get());
    }

    /**
     * Does no work beyond calling the constructor; no provider is queried until get().
     */
    public static InstantAppointmentServiceViewModel_Factory create(Provider getCarModelListUseCaseProvider,
                                                             Provider getServiceTypeUseCaseProvider,
                                                             Provider getCarModelInfoUseCaseProvider,
                                                             Provider preferenceManagerProvider,
                                                             Provider stateProvider) {
        return new InstantAppointmentServiceViewModel_Factory(getCarModelListUseCaseProvider, getServiceTypeUseCaseProvider, getCarModelInfoUseCaseProvider, preferenceManagerProvider, stateProvider);
    }

    /**
     * Unlike the info factory, the state handle comes last here, matching the order
     * InstantAppointmentServiceViewModel's constructor takes.
     */
    public static InstantAppointmentServiceViewModel newInstance(GetCarModelListUseCase getCarModelListUseCase, GetServiceTypeUseCase getServiceTypeUseCase, GetCarModelInfoUseCase getCarModelInfoUseCase, PreferenceManager preferenceManager, SavedStateHandle state) {
        return new InstantAppointmentServiceViewModel(getCarModelListUseCase, getServiceTypeUseCase, getCarModelInfoUseCase, preferenceManager, state);
    }
}
