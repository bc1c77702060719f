/*
 * Holds the two Hilt modules for CarFavoriteListViewModel: KeyModule returns its fully qualified
 * class name as a string key, and BindsModule exposes the view model as a ViewModel binding.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import androidx.lifecycle.ViewModel;

public final class CarFavoriteListViewModel_HiltModules {
  private CarFavoriteListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() { 
      return "com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListViewModel"; 
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CarFavoriteListViewModel vm);
  }
}
