package com.dalvoza.toyotasmartgo.ui.main.site;

import androidx.lifecycle.SavedStateHandle;

import b6.a_2;

import v5.c_2;

/**
 * Builds a SiteViewModel from the state provider, creating a new instance on every get().
 */
public final class SiteViewModel_Factory implements c_2 {
    private final a_2 stateProvider;

    public SiteViewModel_Factory(a_2 instanceProvider) {
        this.stateProvider = instanceProvider;
    }

    public static SiteViewModel_Factory create(a_2 instanceProvider) {
        return new SiteViewModel_Factory(instanceProvider);
    }

    public static SiteViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new SiteViewModel(savedStateHandle);
    }

    @Override
    public SiteViewModel get() {
        // The provider must yield a SavedStateHandle, or this throws ClassCastException.
        return newInstance((SavedStateHandle) this.stateProvider.get());
    }
}
