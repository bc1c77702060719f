package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase;

import di.Provider;
import inject.Supplier;
import app.session.PreferenceManager;

/**
 * Each get() builds a new view model from fresh supplier values; no instance is kept.
 */
public final class InstantAppointmentServiceViewModel_Factory implements Provider {
    private final Supplier getCarModelListUseCaseProvider;

    private final Supplier getServiceTypeUseCaseProvider;

    private final Supplier getCarModelInfoUseCaseProvider;

    private final Supplier preferenceManagerProvider;

    private final Supplier stateProvider;

    public InstantAppointmentServiceViewModel_Factory(Supplier getCarModelListUseCaseProvider,
                                                      Supplier getServiceTypeUseCaseProvider,
                                                      Supplier getCarModelInfoUseCaseProvider,
                                                      Supplier preferenceManagerProvider,
                                                      Supplier stateProvider) {
        this.getCarModelListUseCaseProvider = getCarModelListUseCaseProvider;
        this.getServiceTypeUseCaseProvider = getServiceTypeUseCaseProvider;
        this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public InstantAppointmentServiceViewModel get() {
        // Unlike the info factory, the state handle comes last here. Casts are checked only at
        // get(), so a mismatched supplier fails at this point.
        return newInstance((GetCarModelListUseCase) getCarModelListUseCaseProvider.get(), (GetServiceTypeUseCase) getServiceTypeUseCaseProvider.get(), (GetCarModelInfoUseCase) getCarModelInfoUseCaseProvider.get(), (PreferenceManager) preferenceManagerProvider.get(), (SavedStateHandle) stateProvider.get());
    }

    /**
     * Same as the constructor. The suppliers are stored unchanged and are not checked for null.
     */
    public static InstantAppointmentServiceViewModel_Factory create(Supplier getCarModelListUseCaseProvider,
                                                             Supplier getServiceTypeUseCaseProvider,
                                                             Supplier getCarModelInfoUseCaseProvider,
                                                             Supplier preferenceManagerProvider,
                                                             Supplier stateProvider) {
        return new InstantAppointmentServiceViewModel_Factory(getCarModelListUseCaseProvider, getServiceTypeUseCaseProvider, getCarModelInfoUseCaseProvider, preferenceManagerProvider, stateProvider);
    }

    /**
     * Direct construction from ready values. Argument order must match the view model constructor,
     * with the three use cases, then the preference manager, then the state handle.
     */
    public static InstantAppointmentServiceViewModel newInstance(GetCarModelListUseCase getCarModelListUseCase, GetServiceTypeUseCase getServiceTypeUseCase, GetCarModelInfoUseCase getCarModelInfoUseCase, PreferenceManager preferenceManager, SavedStateHandle state) {
        return new InstantAppointmentServiceViewModel(getCarModelListUseCase, getServiceTypeUseCase, getCarModelInfoUseCase, preferenceManager, state);
    }
}
