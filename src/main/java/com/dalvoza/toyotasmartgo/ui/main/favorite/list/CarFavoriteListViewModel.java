package com.dalvoza.toyotasmartgo.ui.main.favorite.list;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes view events for the favorite list screen and keeps only the saved state.
 */
public final class CarFavoriteListViewModel extends BaseViewModel {
    private final SavedStateHandle state;

    public CarFavoriteListViewModel(SavedStateHandle state) {
        // The null check on "state" runs once the superclass is set up.
        // It throws with the argument's name.
        super(state);
        Intrinsics.checkNotNullParameter(state, "state");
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
