/*
 * Groups the two Hilt module halves for CarModelAddSuccessViewModel: BindsModule exposes it as a
 * ViewModel and KeyModule supplies its string key.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

import androidx.lifecycle.ViewModel;

public final class CarModelAddSuccessViewModel_HiltModules {
  private CarModelAddSuccessViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CarModelAddSuccessViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessViewModel";
    }
  }
}
