/*
 * View model for the site screen that keeps its own reference to the saved-state handle it also
 * passes to BaseViewModel.
 */
package com.dalvoza.toyotasmartgo.ui.main.site;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SiteViewModel extends BaseViewModel {
    private final SavedStateHandle state;

    public SiteViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        Intrinsics.checkNotNullParameter(savedStateHandle, "state");
        this.state = savedStateHandle;
    }
}
