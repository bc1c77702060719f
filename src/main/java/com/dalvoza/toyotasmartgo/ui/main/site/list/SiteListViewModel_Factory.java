/*
 * Dagger factory that builds SiteListViewModel from a saved-state handle, a site-list use case and
 * a location-announcement use case. It holds one provider per dependency. The constructor and
 * create only store the providers, while each get pulls a value from every provider and passes the
 * three values to newInstance.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SiteListViewModel_Factory implements Factory<SiteListViewModel> {
    private final Provider<GetLocationAnnouncementUseCase> getLocationAnnouncementUseCaseProvider;

    private final Provider<GetSiteListUseCase> getSiteListUseCaseProvider;

    private final Provider<SavedStateHandle> stateProvider;

    public SiteListViewModel_Factory(Provider<SavedStateHandle> stateProvider1, Provider<GetSiteListUseCase> getSiteListUseCaseProvider1, Provider<GetLocationAnnouncementUseCase> getLocationAnnouncementUseCaseProvider1) {
        this.stateProvider = stateProvider1;
        this.getSiteListUseCaseProvider = getSiteListUseCaseProvider1;
        this.getLocationAnnouncementUseCaseProvider = getLocationAnnouncementUseCaseProvider1;
    }

    public static SiteListViewModel_Factory create(Provider<SavedStateHandle> stateProvider1, Provider<GetSiteListUseCase> getSiteListUseCaseProvider1, Provider<GetLocationAnnouncementUseCase> getLocationAnnouncementUseCaseProvider1) {
        return new SiteListViewModel_Factory(stateProvider1, getSiteListUseCaseProvider1, getLocationAnnouncementUseCaseProvider1);
    }

    /**
     * Static entry point that skips the providers; the argument order must match the
     * SiteListViewModel constructor: state handle, site-list use case, announcement use case.
     */
    public static SiteListViewModel newInstance(SavedStateHandle savedStateHandle, GetSiteListUseCase getSiteListUseCase, GetLocationAnnouncementUseCase getLocationAnnouncementUseCase) {
        return new SiteListViewModel(savedStateHandle, getSiteListUseCase, getLocationAnnouncementUseCase);
    }

    @Override
    public SiteListViewModel get() {
        // Returns a new view model on each call; whether each dependency is new or shared is up to
        // the providers passed in.
        return newInstance(this.stateProvider.get(), this.getSiteListUseCaseProvider.get(), this.getLocationAnnouncementUseCaseProvider.get());
    }
}
