package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCarAccessoriesViewModel extends BaseViewModel {
    /**
     * Only this private field is ever written. The public LiveData is the same object, exposed
     * through the non-mutable type.
     */
    private final MutableLiveData _selectedAccessories;
    private final LiveData selectedAccessories;
    private final SavedStateHandle state;

    public OrderCarAccessoriesViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        Intrinsics.checkNotNullParameter(savedStateHandle, "state");
        this.state = savedStateHandle;
        // Observers see an empty list until setSelectedAccessories is first called.
        MutableLiveData mutableLiveData = new MutableLiveData(CollectionsKt.emptyList());
        this._selectedAccessories = mutableLiveData;
        this.selectedAccessories = mutableLiveData;
    }

    public final LiveData getSelectedAccessories() {
        return this.selectedAccessories;
    }

    public final SavedStateHandle getState() {
        return this.state;
    }

    /**
     * The given list replaces the whole selection; it is not merged with the previous one.
     */
    public final void setSelectedAccessories(List<OrderCarAppointmentVo.AccessoriesVo> list) {
        Intrinsics.checkNotNullParameter(list, "accessories");
        this._selectedAccessories.setValue(list);
    }
}
