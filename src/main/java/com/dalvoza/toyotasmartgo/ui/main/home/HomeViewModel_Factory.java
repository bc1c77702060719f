/*
 * Dagger factory for HomeViewModel that keeps one provider per constructor dependency. Each get
 * pulls a value from all eight providers and passes them to the constructor in a fixed order.
 * create and the constructor take the same providers in the same order. newInstance builds a view
 * model from values that are already resolved.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

import androidx.lifecycle.SavedStateHandle;

import app.session.PreferenceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.AdvertisementShowingUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetHomeDataUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetReferralUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;


public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * Every provider is raw and is cast in get. A provider bound to the wrong type fails there
     * with ClassCastException, not when the factory is built.
     */
    private final Provider advertisementShowingUseCaseProvider;
    private final Provider checkSignInUseCaseProvider;
    private final Provider getCarModelInfoUseCaseProvider;
    private final Provider getHomeDataUseCaseProvider;
    private final Provider getReferralUrlUseCaseProvider;
    private final Provider preferenceManagerProvider;
    private final Provider redirectHotaiOauthUrlUseCaseProvider;
    private final Provider stateProvider;

    /**
     * All eight parameters share the Provider type, so swapping two still compiles. It only fails
     * at the matching cast in get, or passes a wrong but compatible value.
     */
    public HomeViewModel_Factory(Provider stateProvider, Provider getHomeDataUseCaseProvider, Provider advertisementShowingUseCaseProvider, Provider checkSignInUseCaseProvider, Provider getCarModelInfoUseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider, Provider getReferralUrlUseCaseProvider, Provider preferenceManagerProvider) {
        this.stateProvider = stateProvider;
        this.getHomeDataUseCaseProvider = getHomeDataUseCaseProvider;
        this.advertisementShowingUseCaseProvider = advertisementShowingUseCaseProvider;
        this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
        this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
        this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
        this.getReferralUrlUseCaseProvider = getReferralUrlUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    public static HomeViewModel_Factory create(Provider stateProvider, Provider getHomeDataUseCaseProvider, Provider advertisementShowingUseCaseProvider, Provider checkSignInUseCaseProvider, Provider getCarModelInfoUseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider, Provider getReferralUrlUseCaseProvider, Provider preferenceManagerProvider) {
        return new HomeViewModel_Factory(stateProvider, getHomeDataUseCaseProvider, advertisementShowingUseCaseProvider, checkSignInUseCaseProvider, getCarModelInfoUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, getReferralUrlUseCaseProvider, preferenceManagerProvider);
    }

    /**
     * Takes resolved dependencies in the same order as the HomeViewModel constructor, with no
     * provider lookups.
     */
    public static HomeViewModel newInstance(SavedStateHandle savedStateHandle, GetHomeDataUseCase getHomeDataUseCase, AdvertisementShowingUseCase advertisementShowingUseCase, CheckSignInUseCase checkSignInUseCase, GetCarModelInfoUseCase getCarModelInfoUseCase, RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, GetReferralUrlUseCase getReferralUrlUseCase, PreferenceManager preferenceManager) {
        return new HomeViewModel(savedStateHandle, getHomeDataUseCase, advertisementShowingUseCase, checkSignInUseCase, getCarModelInfoUseCase, redirectHotaiOauthUrlUseCase, getReferralUrlUseCase, preferenceManager);
    }

    @Override
    public HomeViewModel get() {
        // Providers are called from state through preference manager. Whether each call yields a
        // new or a shared object depends on how that dependency is bound.
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetHomeDataUseCase) this.getHomeDataUseCaseProvider.get(), (AdvertisementShowingUseCase) this.advertisementShowingUseCaseProvider.get(), (CheckSignInUseCase) this.checkSignInUseCaseProvider.get(), (GetCarModelInfoUseCase) this.getCarModelInfoUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) this.redirectHotaiOauthUrlUseCaseProvider.get(), (GetReferralUrlUseCase) this.getReferralUrlUseCaseProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get());
    }
}
