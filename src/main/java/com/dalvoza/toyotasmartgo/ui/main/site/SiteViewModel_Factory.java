/*
 * Builds a SiteViewModel from the saved-state handle its provider yields, creating a new instance
 * on each get() call; newInstance serves callers that already hold the handle.
 */
package com.dalvoza.toyotasmartgo.ui.main.site;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SiteViewModel_Factory implements Factory<SiteViewModel> {
    private final Provider stateProvider;

    public SiteViewModel_Factory(Provider instanceProvider) {
        this.stateProvider = instanceProvider;
    }

    public static SiteViewModel_Factory create(Provider instanceProvider) {
        return new SiteViewModel_Factory(instanceProvider);
    }

    public static SiteViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new SiteViewModel(savedStateHandle);
    }

    @Override
    public SiteViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get());
    }
}
