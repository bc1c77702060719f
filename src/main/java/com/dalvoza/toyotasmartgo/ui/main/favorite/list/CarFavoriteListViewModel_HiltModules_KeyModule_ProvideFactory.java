/*
 * Serves the CarFavoriteListViewModel key string through a Dagger factory. The single instance
 * sits in InstanceHolder, built when that class is first initialised, and create returns it. get
 * forwards to the static provide, which null-checks the module's string with
 * checkNotNullFromProvides.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import dagger.internal.Factory;

public final class CarFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String provided = CarFavoriteListViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }

  public static final class InstanceHolder {
    private static final CarFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CarFavoriteListViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
