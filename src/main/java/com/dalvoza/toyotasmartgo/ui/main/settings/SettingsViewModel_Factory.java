/*
 * Dagger factory that builds SettingsViewModel from seven raw Providers, one for each constructor
 * argument. get pulls a value from every provider in constructor order, casts each to its
 * parameter type and passes them to newInstance, which calls the constructor. create builds the
 * factory from the providers, and newInstance can be called on its own when the arguments are
 * already resolved. The seven arguments are the saved state handle, the sign-in check, logout and
 * user-profile use cases, two redirect-URL use cases and a PreferenceManager.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings;

import androidx.lifecycle.SavedStateHandle;

import app.session.PreferenceManager;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LogoutUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RedirectHotaiModifyUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Raw Provider types, so each value's type is checked only by the cast in get.
   */
  private final Provider stateProvider;

  private final Provider checkSignInUseCaseProvider;

  private final Provider logoutUseCaseProvider;

  private final Provider getUserProfileUseCaseProvider;

  private final Provider redirectHotaiOauthUrlUseCaseProvider;

  private final Provider redirectHotaiModifyUrlUseCaseProvider;

  private final Provider preferenceManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public SettingsViewModel_Factory(Provider stateProvider,
      Provider checkSignInUseCaseProvider,
      Provider logoutUseCaseProvider,
      Provider getUserProfileUseCaseProvider,
      Provider redirectHotaiOauthUrlUseCaseProvider,
      Provider redirectHotaiModifyUrlUseCaseProvider,
      Provider preferenceManagerProvider) {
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
    // Every call asks each provider again, so whether two ViewModels share an argument depends on
    // that provider's scope. A value of the wrong type makes its cast throw ClassCastException.
    // Because the arguments are evaluated left to right, a failing provider also stops the
    // providers after it from being called.
    return newInstance((SavedStateHandle) stateProvider.get(), (CheckSignInUseCase) checkSignInUseCaseProvider.get(), (LogoutUseCase) logoutUseCaseProvider.get(), (GetUserProfileUseCase) getUserProfileUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) redirectHotaiOauthUrlUseCaseProvider.get(), (RedirectHotaiModifyUrlUseCase) redirectHotaiModifyUrlUseCaseProvider.get(), (PreferenceManager) preferenceManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the seven providers in the same order as the
   * constructor.
   */
  public static SettingsViewModel_Factory create(Provider stateProvider,
      Provider checkSignInUseCaseProvider,
      Provider logoutUseCaseProvider,
      Provider getUserProfileUseCaseProvider,
      Provider redirectHotaiOauthUrlUseCaseProvider,
      Provider redirectHotaiModifyUrlUseCaseProvider,
      Provider preferenceManagerProvider) {
    return new SettingsViewModel_Factory(stateProvider, checkSignInUseCaseProvider, logoutUseCaseProvider, getUserProfileUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, redirectHotaiModifyUrlUseCaseProvider, preferenceManagerProvider);
  }

  /**
   * The arguments must follow the SettingsViewModel constructor's order; they are passed straight
   * through without checks.
   */
  public static SettingsViewModel newInstance(SavedStateHandle state,
      CheckSignInUseCase checkSignInUseCase, LogoutUseCase logoutUseCase,
      GetUserProfileUseCase getUserProfileUseCase,
      RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase,
      RedirectHotaiModifyUrlUseCase redirectHotaiModifyUrlUseCase,
      PreferenceManager preferenceManager) {
    return new SettingsViewModel(state, checkSignInUseCase, logoutUseCase, getUserProfileUseCase, redirectHotaiOauthUrlUseCase, redirectHotaiModifyUrlUseCase, preferenceManager);
  }
}
