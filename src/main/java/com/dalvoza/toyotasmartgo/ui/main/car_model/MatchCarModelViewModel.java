package com.dalvoza.toyotasmartgo.ui.main.car_model;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MatchCarModelViewModel extends BaseViewModel {
    private final SavedStateHandle state;

    public MatchCarModelViewModel(SavedStateHandle state) {
        super(state);
        // A null state fails here, reported under the name "state".
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
}
