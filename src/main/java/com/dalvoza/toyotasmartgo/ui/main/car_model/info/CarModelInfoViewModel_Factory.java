/*
 * Lets Dagger build CarModelInfoViewModel by holding one Provider for each constructor dependency.
 * get() asks every provider for a value on each call and passes the values to newInstance in
 * constructor order. create wraps a set of providers in a new factory, and newInstance builds the
 * view model directly from values that are already resolved.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetBonusOrderActivityQuotasUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetBonusOrderActivityStatusUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;

import dagger.internal.Factory;
import app.session.PreferenceManager;

public final class CarModelInfoViewModel_Factory implements Factory<CarModelInfoViewModel> {
  /**
   * Every provider field is read on each get call, so whether two view models share a use case or
   * preference manager depends on the scope of the provider passed in, not on this factory.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider;

  private final Provider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider;

  private final Provider<CheckSignInUseCase> checkSignInUseCaseProvider;

  private final Provider<GetBonusOrderActivityStatusUseCase> getBonusOrderActivityStatusUseCaseProvider;

  private final Provider<GetBonusOrderActivityQuotasUseCase> getBonusOrderActivityQuotasUseCaseProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory never creates a
   * dependency.
   */
  public CarModelInfoViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider,
      Provider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider,
      Provider<CheckSignInUseCase> checkSignInUseCaseProvider,
      Provider<GetBonusOrderActivityStatusUseCase> getBonusOrderActivityStatusUseCaseProvider,
      Provider<GetBonusOrderActivityQuotasUseCase> getBonusOrderActivityQuotasUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.stateProvider = stateProvider;
    this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
    this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
    this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
    this.getBonusOrderActivityStatusUseCaseProvider = getBonusOrderActivityStatusUseCaseProvider;
    this.getBonusOrderActivityQuotasUseCaseProvider = getBonusOrderActivityQuotasUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CarModelInfoViewModel get() {
    // Calls the seven providers one after another in the listed order, and a provider that throws
    // stops construction before any view model exists.
    return newInstance(stateProvider.get(), getCarModelInfoUseCaseProvider.get(), redirectHotaiOauthUrlUseCaseProvider.get(), checkSignInUseCaseProvider.get(), getBonusOrderActivityStatusUseCaseProvider.get(), getBonusOrderActivityQuotasUseCaseProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Returns a new factory on every call and caches nothing between calls.
   */
  public static CarModelInfoViewModel_Factory create(
      Provider<SavedStateHandle> stateProvider,
      Provider<GetCarModelInfoUseCase> getCarModelInfoUseCaseProvider,
      Provider<RedirectHotaiOauthUrlUseCase> redirectHotaiOauthUrlUseCaseProvider,
      Provider<CheckSignInUseCase> checkSignInUseCaseProvider,
      Provider<GetBonusOrderActivityStatusUseCase> getBonusOrderActivityStatusUseCaseProvider,
      Provider<GetBonusOrderActivityQuotasUseCase> getBonusOrderActivityQuotasUseCaseProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new CarModelInfoViewModel_Factory(stateProvider, getCarModelInfoUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, checkSignInUseCaseProvider, getBonusOrderActivityStatusUseCaseProvider, getBonusOrderActivityQuotasUseCaseProvider, preferenceManagerProvider);
  }

  /**
   * The parameter order mirrors the CarModelInfoViewModel constructor, so adding a dependency
   * means changing this method, get and create together.
   */
  public static CarModelInfoViewModel newInstance(SavedStateHandle state,
      GetCarModelInfoUseCase getCarModelInfoUseCase,
      RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase,
      CheckSignInUseCase checkSignInUseCase,
      GetBonusOrderActivityStatusUseCase getBonusOrderActivityStatusUseCase,
      GetBonusOrderActivityQuotasUseCase getBonusOrderActivityQuotasUseCase,
      PreferenceManager preferenceManager) {
    return new CarModelInfoViewModel(state, getCarModelInfoUseCase, redirectHotaiOauthUrlUseCase, checkSignInUseCase, getBonusOrderActivityStatusUseCase, getBonusOrderActivityQuotasUseCase, preferenceManager);
  }
}
