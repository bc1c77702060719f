/*
 * Holds the two Hilt modules for CarFavoriteEditViewModel: KeyModule supplies the view model's
 * fully qualified class name as a string key, and BindsModule exposes the view model as a
 * ViewModel binding.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

import androidx.lifecycle.ViewModel;

public final class CarFavoriteEditViewModel_HiltModules {
  private CarFavoriteEditViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() { 
      return "com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditViewModel"; 
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarFavoriteEditViewModel vm);
  }
}
