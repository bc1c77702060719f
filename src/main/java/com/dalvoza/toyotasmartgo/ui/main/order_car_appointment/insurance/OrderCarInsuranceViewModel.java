package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the chosen insurance type as a string.
 */
public final class OrderCarInsuranceViewModel extends BaseViewModel {
    private final MutableLiveData _insurance;
    private final LiveData insurance;
    private final SavedStateHandle state;

    public OrderCarInsuranceViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        Intrinsics.checkNotNullParameter(savedStateHandle, "state");
        this.state = savedStateHandle;
        // insurance and _insurance are the same object, so callers get the value through the
        // read-only LiveData type.
        MutableLiveData mutableLiveData = new MutableLiveData("");
        this._insurance = mutableLiveData;
        this.insurance = mutableLiveData;
    }

    public final LiveData getInsurance() {
        return this.insurance;
    }

    /**
     * Builds a new list on every call. All three options are passed true.
     */
    public final List<RadioButtonData> getInsuranceTypes() {
        return CollectionsKt.listOf(new RadioButtonData[]{new RadioButtonData("車體險甲式", true), new RadioButtonData("車體險乙式", true), new RadioButtonData("車體險丙式", true)});
    }

    public final void setInsurance(String str) {
        // Null is rejected here, before the value is set.
        Intrinsics.checkNotNullParameter(str, "insurance");
        this._insurance.setValue(str);
    }
}
