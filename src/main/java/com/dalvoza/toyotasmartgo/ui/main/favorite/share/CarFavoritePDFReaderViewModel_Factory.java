package com.dalvoza.toyotasmartgo.ui.main.favorite.share;

import androidx.lifecycle.SavedStateHandle;

import provider.DependencyProvider;

import v5.c_2;

/**
 * Each get() asks the provider again and returns a new view model.
 */
public final class CarFavoritePDFReaderViewModel_Factory implements c_2 {
    private final DependencyProvider stateProvider;

    public CarFavoritePDFReaderViewModel_Factory(DependencyProvider dependencyProvider) {
        this.stateProvider = dependencyProvider;
    }

    public static CarFavoritePDFReaderViewModel_Factory create(DependencyProvider dependencyProvider) {
        return new CarFavoritePDFReaderViewModel_Factory(dependencyProvider);
    }

    public static CarFavoritePDFReaderViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new CarFavoritePDFReaderViewModel(savedStateHandle);
    }

    @Override
    public CarFavoritePDFReaderViewModel get() {
        // If the provider yields anything but a SavedStateHandle, this cast throws
        // ClassCastException.
        return newInstance((SavedStateHandle) this.stateProvider.get());
    }
}
