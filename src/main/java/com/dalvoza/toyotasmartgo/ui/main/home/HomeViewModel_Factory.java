package com.dalvoza.toyotasmartgo.ui.main.home;

import androidx.lifecycle.SavedStateHandle;

import app.session.PreferenceManager;

import provider.DependencyProvider;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.AdvertisementShowingUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetHomeDataUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetReferralUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;

import v5.c_2;

/**
 * Builds HomeViewModel from eight providers. Every get() asks each provider again and returns a
 * new view model.
 */
public final class HomeViewModel_Factory implements c_2 {
    private final DependencyProvider advertisementShowingUseCaseProvider;
    private final DependencyProvider checkSignInUseCaseProvider;
    private final DependencyProvider getCarModelInfoUseCaseProvider;
    private final DependencyProvider getHomeDataUseCaseProvider;
    private final DependencyProvider getReferralUrlUseCaseProvider;
    private final DependencyProvider preferenceManagerProvider;
    private final DependencyProvider redirectHotaiOauthUrlUseCaseProvider;
    private final DependencyProvider stateProvider;

    /**
     * The parameter order must match newInstance and the HomeViewModel constructor. All eight take
     * the same type here, so a swap shows up only as a ClassCastException in get().
     */
    public HomeViewModel_Factory(DependencyProvider stateProvider, DependencyProvider getHomeDataUseCaseProvider, DependencyProvider advertisementShowingUseCaseProvider, DependencyProvider checkSignInUseCaseProvider, DependencyProvider getCarModelInfoUseCaseProvider, DependencyProvider redirectHotaiOauthUrlUseCaseProvider, DependencyProvider getReferralUrlUseCaseProvider, DependencyProvider preferenceManagerProvider) {
        this.stateProvider = stateProvider;
        this.getHomeDataUseCaseProvider = getHomeDataUseCaseProvider;
        this.advertisementShowingUseCaseProvider = advertisementShowingUseCaseProvider;
        this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
        this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
        this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
        this.getReferralUrlUseCaseProvider = getReferralUrlUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static HomeViewModel_Factory create(DependencyProvider stateProvider, DependencyProvider getHomeDataUseCaseProvider, DependencyProvider advertisementShowingUseCaseProvider, DependencyProvider checkSignInUseCaseProvider, DependencyProvider getCarModelInfoUseCaseProvider, DependencyProvider redirectHotaiOauthUrlUseCaseProvider, DependencyProvider getReferralUrlUseCaseProvider, DependencyProvider preferenceManagerProvider) {
        return new HomeViewModel_Factory(stateProvider, getHomeDataUseCaseProvider, advertisementShowingUseCaseProvider, checkSignInUseCaseProvider, getCarModelInfoUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, getReferralUrlUseCaseProvider, preferenceManagerProvider);
    }

    /**
     * Takes already resolved instances, so a view model can be built without any providers.
     */
    public static HomeViewModel newInstance(SavedStateHandle savedStateHandle, GetHomeDataUseCase getHomeDataUseCase, AdvertisementShowingUseCase advertisementShowingUseCase, CheckSignInUseCase checkSignInUseCase, GetCarModelInfoUseCase getCarModelInfoUseCase, RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, GetReferralUrlUseCase getReferralUrlUseCase, PreferenceManager preferenceManager) {
        return new HomeViewModel(savedStateHandle, getHomeDataUseCase, advertisementShowingUseCase, checkSignInUseCase, getCarModelInfoUseCase, redirectHotaiOauthUrlUseCase, getReferralUrlUseCase, preferenceManager);
    }

    @Override
    public HomeViewModel get() {
        // Providers are read in constructor order. If one throws, no view model is built and
        // providers read earlier are not undone.
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetHomeDataUseCase) this.getHomeDataUseCaseProvider.get(), (AdvertisementShowingUseCase) this.advertisementShowingUseCaseProvider.get(), (CheckSignInUseCase) this.checkSignInUseCaseProvider.get(), (GetCarModelInfoUseCase) this.getCarModelInfoUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) this.redirectHotaiOauthUrlUseCaseProvider.get(), (GetReferralUrlUseCase) this.getReferralUrlUseCaseProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get());
    }
}
