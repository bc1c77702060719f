/*
 * Dagger factory that builds the site info view model from five providers: a saved state handle,
 * three use cases and a preference manager. create only stores the providers. Each get call asks
 * every provider for a value and hands the five values to newInstance, which calls the constructor
 * directly. newInstance can also be called on its own with dependencies that are already resolved.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info;

import androidx.lifecycle.SavedStateHandle;

import app.session.PreferenceManager;

import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase;

import dagger.internal.Factory;

public final class SiteInfoViewModel_Factory implements Factory<SiteInfoViewModel> {
    /**
     * The providers are raw-typed, so get casts each result to its expected type; a provider of
     * the wrong type fails there with ClassCastException.
     */
    private final Provider checkSignInUseCaseProvider;
    private final Provider getLocationAnnouncementUseCaseProvider;
    private final Provider preferenceManagerProvider;
    private final Provider redirectHotaiOauthUrlUseCaseProvider;
    private final Provider stateProvider;

    /**
     * Parameter order differs from field declaration order. Both this constructor and newInstance
     * take the state handle first and the preference manager last.
     */
    public SiteInfoViewModel_Factory(Provider stateProvider, Provider checkSignInUseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider, Provider getLocationAnnouncementUseCaseProvider, Provider preferenceManagerProvider) {
        this.stateProvider = stateProvider;
        this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
        this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
        this.getLocationAnnouncementUseCaseProvider = getLocationAnnouncementUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static SiteInfoViewModel_Factory create(Provider stateProvider, Provider checkSignInUseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider, Provider getLocationAnnouncementUseCaseProvider, Provider preferenceManagerProvider) {
        return new SiteInfoViewModel_Factory(stateProvider, checkSignInUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, getLocationAnnouncementUseCaseProvider, preferenceManagerProvider);
    }

    public static SiteInfoViewModel newInstance(SavedStateHandle state, CheckSignInUseCase checkSignInUseCase, RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, GetLocationAnnouncementUseCase getLocationAnnouncementUseCase, PreferenceManager preferenceManager) {
        return new SiteInfoViewModel(state, checkSignInUseCase, redirectHotaiOauthUrlUseCase, getLocationAnnouncementUseCase, preferenceManager);
    }

    @Override
    public SiteInfoViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get(), (CheckSignInUseCase) this.checkSignInUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) this.redirectHotaiOauthUrlUseCaseProvider.get(), (GetLocationAnnouncementUseCase) this.getLocationAnnouncementUseCaseProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get());
    }
}
