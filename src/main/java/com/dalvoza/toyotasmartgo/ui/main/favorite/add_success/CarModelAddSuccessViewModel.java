/*
 * Backs the add-success screen with a read and a write of the stored favorite-car entrance value.
 * Both go through a PreferenceManager that must be an EncryptedPreferenceStore.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import app.session.PreferenceManager;
import app.session.EncryptedPreferenceStore;

public final class CarModelAddSuccessViewModel extends BaseViewModel {

  private final SavedStateHandle state;
  private final PreferenceManager preferenceManager;

  public CarModelAddSuccessViewModel(
      SavedStateHandle state,
      PreferenceManager preferenceManager
  ) {
    super(state);
    this.state = state;
    this.preferenceManager = preferenceManager;
  }

  /**
   * Reads the key favoriteCarEntrance straight from the store's preferences and returns null when
   * it was never set; a PreferenceManager of any other type makes the cast throw
   * ClassCastException.
   */
  public final String getFavoriteCarEntrance() { return ((EncryptedPreferenceStore) preferenceManager).preferences.getString("favoriteCarEntrance", null); }

  /**
   * Writes through the store's own setter rather than the preferences object, so reading and
   * writing take different paths into the store.
   */
  public final void setFavoriteCarEntrance(String entrance) { ((EncryptedPreferenceStore) preferenceManager).setFavoriteCarEntrance(entrance); }
}
