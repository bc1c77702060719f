/*
 * Dagger factory for TestDriveAppointmentViewModel, which needs a SavedStateHandle plus six use
 * cases for city list, service type, site list, sending an OTP, booking and user profile. The
 * constructor and create() only store the seven providers; nothing is resolved until get(). get()
 * asks every provider for a value and passes them to newInstance in a fixed order. newInstance
 * builds the view model directly from dependencies that are already resolved.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.BookingTestDriveUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TestDriveAppointmentViewModel_Factory implements Factory<TestDriveAppointmentViewModel> {
    /**
     * Raw Provider fields carry no element type, so a provider wired to the wrong type fails only
     * at the matching cast in get().
     */
    private final Provider stateProvider;
    private final Provider fetchCityListUseCaseProvider;
    private final Provider getServiceTypeUseCaseProvider;
    private final Provider getSiteListUseCaseProvider;
    private final Provider sendOtpUseCaseProvider;
    private final Provider bookingTestDriveUseCaseProvider;
    private final Provider getUserProfileUseCaseProvider;

    /**
     * Arguments must follow the same order as in newInstance. Two swapped providers would still
     * compile here, since all are Provider, but would fail at get()'s casts.
     */
    public TestDriveAppointmentViewModel_Factory(Provider stateProvider, Provider fetchCityListUseCaseProvider, Provider getServiceTypeUseCaseProvider, Provider getSiteListUseCaseProvider, Provider sendOtpUseCaseProvider, Provider bookingTestDriveUseCaseProvider, Provider getUserProfileUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.fetchCityListUseCaseProvider = fetchCityListUseCaseProvider;
        this.getServiceTypeUseCaseProvider = getServiceTypeUseCaseProvider;
        this.getSiteListUseCaseProvider = getSiteListUseCaseProvider;
        this.sendOtpUseCaseProvider = sendOtpUseCaseProvider;
        this.bookingTestDriveUseCaseProvider = bookingTestDriveUseCaseProvider;
        this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    }


    /**
     * Static entry point that does no checking and creates a new factory on each call.
     */
    public static TestDriveAppointmentViewModel_Factory create(Provider stateProvider, Provider fetchCityListUseCaseProvider, Provider getServiceTypeUseCaseProvider, Provider getSiteListUseCaseProvider, Provider sendOtpUseCaseProvider, Provider bookingTestDriveUseCaseProvider, Provider getUserProfileUseCaseProvider) {
        return new TestDriveAppointmentViewModel_Factory(stateProvider, fetchCityListUseCaseProvider, getServiceTypeUseCaseProvider, getSiteListUseCaseProvider, sendOtpUseCaseProvider, bookingTestDriveUseCaseProvider, getUserProfileUseCaseProvider);
    }

    /**
     * Skips the providers: the caller supplies each dependency, in the view model constructor's
     * order.
     */
    public static TestDriveAppointmentViewModel newInstance(SavedStateHandle state, FetchCityListUseCase fetchCityListUseCase, GetServiceTypeUseCase getServiceTypeUseCase, GetSiteListUseCase getSiteListUseCase, SendOtpUseCase sendOtpUseCase, BookingTestDriveUseCase bookingTestDriveUseCase, GetUserProfileUseCase getUserProfileUseCase) {
        return new TestDriveAppointmentViewModel(state, fetchCityListUseCase, getServiceTypeUseCase, getSiteListUseCase, sendOtpUseCase, bookingTestDriveUseCase, getUserProfileUseCase);
    }

    @Override
    public TestDriveAppointmentViewModel get() {
        // Each call builds a new view model and queries all seven providers again. Whether use
        // case instances are shared depends on their scopes in the component, not on this factory.
        return newInstance((SavedStateHandle) this.stateProvider.get(), (FetchCityListUseCase) this.fetchCityListUseCaseProvider.get(), (GetServiceTypeUseCase) this.getServiceTypeUseCaseProvider.get(), (GetSiteListUseCase)this.getSiteListUseCaseProvider.get(), (SendOtpUseCase)this.sendOtpUseCaseProvider.get(), (BookingTestDriveUseCase)this.bookingTestDriveUseCaseProvider.get(), (GetUserProfileUseCase)this.getUserProfileUseCaseProvider.get());
    }
}
