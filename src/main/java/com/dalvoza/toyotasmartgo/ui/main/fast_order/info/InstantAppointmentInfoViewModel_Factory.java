/*
 * Builds InstantAppointmentInfoViewModel from five providers: a saved state handle and four use
 * cases for the user profile, cities, sites and available times. The constructor only stores the
 * providers. get() asks each one for a value at call time, casts it, and passes the results to
 * newInstance, which calls the view model constructor. create and newInstance let callers build
 * either object without holding a factory instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetAvailableTimeListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase;

import javax.inject.Provider;
import javax.inject.Provider;

public final class InstantAppointmentInfoViewModel_Factory implements Provider {
    /**
     * The providers are untyped, so each value is cast in get(); a provider that yields the wrong
     * type fails there with a ClassCastException.
     */
    private final Provider stateProvider;

    private final Provider getUserProfileUseCaseProvider;

    private final Provider fetchCityListUseCaseProvider;

    private final Provider getSiteListUseCaseProvider;

    private final Provider getAvailableTimeListUseCaseProvider;

    public InstantAppointmentInfoViewModel_Factory(Provider stateProvider,
                                                   Provider getUserProfileUseCaseProvider,
                                                   Provider fetchCityListUseCaseProvider,
                                                   Provider getSiteListUseCaseProvider,
                                                   Provider getAvailableTimeListUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
        this.fetchCityListUseCaseProvider = fetchCityListUseCaseProvider;
        this.getSiteListUseCaseProvider = getSiteListUseCaseProvider;
        this.getAvailableTimeListUseCaseProvider = getAvailableTimeListUseCaseProvider;
    }

    @Override
    public InstantAppointmentInfoViewModel get() {
        // Every call builds a new view model and calls all five providers in constructor order;
        // whether the dependencies are shared depends on each provider.
        return newInstance((SavedStateHandle) stateProvider.get(), (GetUserProfileUseCase) getUserProfileUseCaseProvider.get(), (FetchCityListUseCase) fetchCityListUseCaseProvider.get(), (GetSiteListUseCase) getSiteListUseCaseProvider.get(), (GetAvailableTimeListUseCase) getAvailableTimeListUseCaseProvider.get());
    }

    /**
     * Stores the providers as given; none of them is called until get().
     */
    public static InstantAppointmentInfoViewModel_Factory create(Provider stateProvider,
                                                          Provider getUserProfileUseCaseProvider,
                                                          Provider fetchCityListUseCaseProvider,
                                                          Provider getSiteListUseCaseProvider,
                                                          Provider getAvailableTimeListUseCaseProvider) {
        return new InstantAppointmentInfoViewModel_Factory(stateProvider, getUserProfileUseCaseProvider, fetchCityListUseCaseProvider, getSiteListUseCaseProvider, getAvailableTimeListUseCaseProvider);
    }

    /**
     * The argument order must match the InstantAppointmentInfoViewModel constructor, which takes
     * the state handle first.
     */
    public static InstantAppointmentInfoViewModel newInstance(SavedStateHandle state, GetUserProfileUseCase getUserProfileUseCase, FetchCityListUseCase fetchCityListUseCase, GetSiteListUseCase getSiteListUseCase, GetAvailableTimeListUseCase getAvailableTimeListUseCase) {
        return new InstantAppointmentInfoViewModel(state, getUserProfileUseCase, fetchCityListUseCase, getSiteListUseCase, getAvailableTimeListUseCase);
    }
}
