package com.dalvoza.toyotasmartgo.ui.main.car_model;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import util.Intrinsics;

public final class MatchCarModelViewModel extends BaseViewModel {
    private final SavedStateHandle state;

    public MatchCarModelViewModel(SavedStateHandle state) {
        // A null state fails here, reported under the name "state", before the base class receives
        // it.
        Intrinsics.checkParameterNotNull("state", state);
        super(state);
        this.state = state;
    }
}
