/*
 * Supplies the CarFavoriteEditViewModel key string as a Dagger factory. One shared instance lives
 * in InstanceHolder and is created when that holder class is first initialised. get delegates to
 * the static provide, which checks the module's result with checkNotNullFromProvides before
 * returning it.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

public final class CarFavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarFavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String provided = CarFavoriteEditViewModel_HiltModules.KeyModule.provide();
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }

  public static final class InstanceHolder {
    private static final CarFavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarFavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CarFavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
