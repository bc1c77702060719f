/*
 * Builds a MatchCarModelViewModel from a single SavedStateHandle provider. get takes a handle from
 * the provider on each call and passes it to newInstance. create wraps a provider into a new
 * factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MatchCarModelViewModel_Factory implements Factory {
  private final Provider stateProvider;

  public MatchCarModelViewModel_Factory(Provider stateProvider) {
    this.stateProvider = stateProvider;
  }

  @Override
  public MatchCarModelViewModel get() {
    // The raw provider's value is cast here, so a value of the wrong type fails at this point.
    return newInstance((SavedStateHandle) stateProvider.get());
  }

  public static MatchCarModelViewModel_Factory create(Provider stateProvider) {
    return new MatchCarModelViewModel_Factory(stateProvider);
  }

  public static MatchCarModelViewModel newInstance(SavedStateHandle state) {
    return new MatchCarModelViewModel(state);
  }
}
