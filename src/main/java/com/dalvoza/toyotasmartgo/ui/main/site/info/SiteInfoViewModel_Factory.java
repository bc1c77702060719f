package com.dalvoza.toyotasmartgo.ui.main.site.info;

import androidx.lifecycle.O_2;

import app.session.PreferenceManager;

import b6.a_2;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase;

import v5.c_2;

/**
 * Builds a new SiteInfoViewModel on every get(); nothing is cached.
 */
public final class SiteInfoViewModel_Factory implements c_2 {
    private final a_2 checkSignInUseCaseProvider;
    private final a_2 getLocationAnnouncementUseCaseProvider;
    private final a_2 preferenceManagerProvider;
    private final a_2 redirectHotaiOauthUrlUseCaseProvider;
    private final a_2 stateProvider;

    /**
     * Order is state, sign-in, OAuth redirect, announcement, preferences. All are typed a_2, so
     * swapped arguments compile but fail at get().
     */
    public SiteInfoViewModel_Factory(a_2 stateProvider, a_2 checkSignInUseCaseProvider, a_2 redirectHotaiOauthUrlUseCaseProvider, a_2 getLocationAnnouncementUseCaseProvider, a_2 preferenceManagerProvider) {
        this.stateProvider = stateProvider;
        this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
        this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
        this.getLocationAnnouncementUseCaseProvider = getLocationAnnouncementUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static SiteInfoViewModel_Factory create(a_2 stateProvider, a_2 checkSignInUseCaseProvider, a_2 redirectHotaiOauthUrlUseCaseProvider, a_2 getLocationAnnouncementUseCaseProvider, a_2 preferenceManagerProvider) {
        return new SiteInfoViewModel_Factory(stateProvider, checkSignInUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, getLocationAnnouncementUseCaseProvider, preferenceManagerProvider);
    }

    public static SiteInfoViewModel newInstance(O_2 state, CheckSignInUseCase checkSignInUseCase, RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, GetLocationAnnouncementUseCase getLocationAnnouncementUseCase, PreferenceManager preferenceManager) {
        return new SiteInfoViewModel(state, checkSignInUseCase, redirectHotaiOauthUrlUseCase, getLocationAnnouncementUseCase, preferenceManager);
    }

    @Override
    public SiteInfoViewModel get() {
        // Every provider is queried on each call. A provider yielding the wrong type throws
        // ClassCastException here.
        return newInstance((O_2) this.stateProvider.get(), (CheckSignInUseCase) this.checkSignInUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) this.redirectHotaiOauthUrlUseCaseProvider.get(), (GetLocationAnnouncementUseCase) this.getLocationAnnouncementUseCaseProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get());
    }
}
