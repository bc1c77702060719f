package com.dalvoza.toyotasmartgo.ui.main.settings;

import androidx.lifecycle.O_2;

import app.session.PreferenceManager;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LogoutUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RedirectHotaiModifyUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;

import dagger.internal.Factory;

/**
 * Builds a SettingsViewModel from seven providers. Every get() asks each provider again, so any
 * reuse of instances is up to the providers.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * The providers are untyped. get() casts each result to the type its name implies, and a
   * mismatch throws ClassCastException only when get() runs.
   */
  private final b6.a_2 stateProvider;

  private final b6.a_2 checkSignInUseCaseProvider;

  private final b6.a_2 logoutUseCaseProvider;

  private final b6.a_2 getUserProfileUseCaseProvider;

  private final b6.a_2 redirectHotaiOauthUrlUseCaseProvider;

  private final b6.a_2 redirectHotaiModifyUrlUseCaseProvider;

  private final b6.a_2 preferenceManagerProvider;

  public SettingsViewModel_Factory(b6.a_2 stateProvider,
      b6.a_2 checkSignInUseCaseProvider,
      b6.a_2 logoutUseCaseProvider,
      b6.a_2 getUserProfileUseCaseProvider,
      b6.a_2 redirectHotaiOauthUrlUseCaseProvider,
      b6.a_2 redirectHotaiModifyUrlUseCaseProvider,
      b6.a_2 preferenceManagerProvider) {
    this.stateProvider = stateProvider;
    this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
    this.redirectHotaiModifyUrlUseCaseProvider = redirectHotaiModifyUrlUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The order must match the SettingsViewModel constructor: state, checkSignIn, logout,
    // getUserProfile, oauth redirect, modify redirect, preferenceManager. Swapping two providers
    // makes the casts fail.
    return newInstance((O_2) stateProvider.get(), (CheckSignInUseCase) checkSignInUseCaseProvider.get(), (LogoutUseCase) logoutUseCaseProvider.get(), (GetUserProfileUseCase) getUserProfileUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) redirectHotaiOauthUrlUseCaseProvider.get(), (RedirectHotaiModifyUrlUseCase) redirectHotaiModifyUrlUseCaseProvider.get(), (PreferenceManager) preferenceManagerProvider.get());
  }

  /**
   * Nothing is checked here, so a null provider only fails later, inside get().
   */
  public static SettingsViewModel_Factory create(b6.a_2 stateProvider,
      b6.a_2 checkSignInUseCaseProvider,
      b6.a_2 logoutUseCaseProvider,
      b6.a_2 getUserProfileUseCaseProvider,
      b6.a_2 redirectHotaiOauthUrlUseCaseProvider,
      b6.a_2 redirectHotaiModifyUrlUseCaseProvider,
      b6.a_2 preferenceManagerProvider) {
    return new SettingsViewModel_Factory(stateProvider, checkSignInUseCaseProvider, logoutUseCaseProvider, getUserProfileUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, redirectHotaiModifyUrlUseCaseProvider, preferenceManagerProvider);
  }

  /**
   * Builds the view model straight from ready instances, skipping the providers.
   */
  public static SettingsViewModel newInstance(O_2 state,
      CheckSignInUseCase checkSignInUseCase, LogoutUseCase logoutUseCase,
      GetUserProfileUseCase getUserProfileUseCase,
      RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase,
      RedirectHotaiModifyUrlUseCase redirectHotaiModifyUrlUseCase,
      PreferenceManager preferenceManager) {
    return new SettingsViewModel(state, checkSignInUseCase, logoutUseCase, getUserProfileUseCase, redirectHotaiOauthUrlUseCase, redirectHotaiModifyUrlUseCase, preferenceManager);
  }
}
