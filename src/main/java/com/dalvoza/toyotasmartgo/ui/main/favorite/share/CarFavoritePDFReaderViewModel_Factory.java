/*
 * Dagger factory that builds CarFavoritePDFReaderViewModel from a SavedStateHandle. Each get call
 * asks the provider again and constructs a new view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.share;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CarFavoritePDFReaderViewModel_Factory implements Factory<CarFavoritePDFReaderViewModel> {
    /**
     * The provider is raw and get casts its result. A provider of another type therefore fails
     * with ClassCastException in get, not here.
     */
    private final Provider stateProvider;

    public CarFavoritePDFReaderViewModel_Factory(Provider dependencyProvider) {
        this.stateProvider = dependencyProvider;
    }

    public static CarFavoritePDFReaderViewModel_Factory create(Provider dependencyProvider) {
        return new CarFavoritePDFReaderViewModel_Factory(dependencyProvider);
    }

    public static CarFavoritePDFReaderViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new CarFavoritePDFReaderViewModel(savedStateHandle);
    }

    @Override
    public CarFavoritePDFReaderViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get());
    }
}
