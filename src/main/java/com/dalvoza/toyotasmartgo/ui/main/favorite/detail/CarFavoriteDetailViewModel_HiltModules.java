/*
 * Groups the two Hilt module halves for CarFavoriteDetailViewModel: BindsModule exposes it as a
 * ViewModel and KeyModule supplies its string key.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.detail;

import androidx.lifecycle.ViewModel;

public final class CarFavoriteDetailViewModel_HiltModules {
  private CarFavoriteDetailViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CarFavoriteDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailViewModel";
    }
  }
}
