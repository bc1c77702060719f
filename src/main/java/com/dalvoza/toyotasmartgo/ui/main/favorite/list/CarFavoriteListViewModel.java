package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import w2.i_2;

/**
 * Publishes view events for the favorite list screen and keeps only the saved state.
 */
public final class CarFavoriteListViewModel extends BaseViewModel {
    private final SavedStateHandle state;

    public CarFavoriteListViewModel(SavedStateHandle state) {
        // i_2.k gets the argument name "state" along with the value before the superclass is set
        // up.
        i_2.k("state", state);
        super(state);
        this.state = state;
    }

    /**
     * A null id returns without publishing, so CarSelected is never sent with null.
     */
    public final void selectCar(String str) {
        if (str == null) {
            return;
        }
        getViewEventPublisher().onNext(new CarFavoriteListViewEvent.CarSelected(str));
    }

    public final void showCarModels() {
        // ShowCarModels is one shared instance that carries no data.
        getViewEventPublisher().onNext(CarFavoriteListViewEvent.ShowCarModels.INSTANCE);
    }
}
