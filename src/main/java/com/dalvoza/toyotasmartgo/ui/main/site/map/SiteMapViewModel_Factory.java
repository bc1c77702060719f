/*
 * Dagger factory for SiteMapViewModel that keeps providers for a saved-state handle and the
 * site-list use case. Each get pulls one value from both providers and hands them to newInstance.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.map;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase;

import dagger.internal.Factory;

public final class SiteMapViewModel_Factory implements Factory<SiteMapViewModel> {
    private final Provider<GetSiteListUseCase> getSiteListUseCaseProvider;

    private final Provider<SavedStateHandle> stateProvider;

    public SiteMapViewModel_Factory(Provider<SavedStateHandle> stateProvider1, Provider<GetSiteListUseCase> getSiteListUseCaseProvider1) {
        this.stateProvider = stateProvider1;
        this.getSiteListUseCaseProvider = getSiteListUseCaseProvider1;
    }

    public static SiteMapViewModel_Factory create(Provider<SavedStateHandle> stateProvider1, Provider<GetSiteListUseCase> getSiteListUseCaseProvider1) {
        return new SiteMapViewModel_Factory(stateProvider1, getSiteListUseCaseProvider1);
    }

    /**
     * The argument order must match the SiteMapViewModel constructor: state handle first, then the
     * use case.
     */
    public static SiteMapViewModel newInstance(SavedStateHandle savedStateHandle, GetSiteListUseCase getSiteListUseCase) {
        return new SiteMapViewModel(savedStateHandle, getSiteListUseCase);
    }

    @Override
    public SiteMapViewModel get() {
        // Each call yields a new view model; whether the dependencies are shared is decided by the
        // providers.
        return newInstance(this.stateProvider.get(), this.getSiteListUseCaseProvider.get());
    }
}
