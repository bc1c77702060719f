/*
 * Builds PlaceInformationViewModel instances from four providers: saved state plus the city list,
 * site list and salesperson use cases. The constructor and create keep the providers untouched.
 * get resolves each once per call and forwards the values to newInstance, the only spot that calls
 * the view model constructor, so a change to that constructor means editing the fields,
 * constructor, create, get and newInstance together.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.sales.GetSalespersonsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PlaceInformationViewModel_Factory implements Factory<PlaceInformationViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<FetchCityListUseCase> fetchCityListUseCaseProvider;

  private final Provider<GetSiteListUseCase> getSiteListUseCaseProvider;

  private final Provider<GetSalespersonsUseCase> getSalespersonsUseCaseProvider;

  public PlaceInformationViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<FetchCityListUseCase> fetchCityListUseCaseProvider,
      Provider<GetSiteListUseCase> getSiteListUseCaseProvider,
      Provider<GetSalespersonsUseCase> getSalespersonsUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.fetchCityListUseCaseProvider = fetchCityListUseCaseProvider;
    this.getSiteListUseCaseProvider = getSiteListUseCaseProvider;
    this.getSalespersonsUseCaseProvider = getSalespersonsUseCaseProvider;
  }

  /**
   * Provider calls run in argument order: state, city list, site list, then salespersons. If one
   * throws, the later ones are not called and no view model is built.
   */
  @Override
  public PlaceInformationViewModel get() {
    return newInstance(stateProvider.get(), fetchCityListUseCaseProvider.get(), getSiteListUseCaseProvider.get(), getSalespersonsUseCaseProvider.get());
  }

  public static PlaceInformationViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<FetchCityListUseCase> fetchCityListUseCaseProvider,
      Provider<GetSiteListUseCase> getSiteListUseCaseProvider,
      Provider<GetSalespersonsUseCase> getSalespersonsUseCaseProvider) {
    return new PlaceInformationViewModel_Factory(stateProvider, fetchCityListUseCaseProvider, getSiteListUseCaseProvider, getSalespersonsUseCaseProvider);
  }

  /**
   * Skips providers entirely, for use when all four dependencies are already resolved.
   */
  public static PlaceInformationViewModel newInstance(SavedStateHandle state,
      FetchCityListUseCase fetchCityListUseCase, GetSiteListUseCase getSiteListUseCase,
      GetSalespersonsUseCase getSalespersonsUseCase) {
    return new PlaceInformationViewModel(state, fetchCityListUseCase, getSiteListUseCase, getSalespersonsUseCase);
  }
}
