/*
 * Implements two unrelated callbacks on one object, an activity result callback and a tab
 * configuration strategy, and forwards each to a static method, with target read differently in
 * each role.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class ResultAndTabListener implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Must be an OrderCarAppointmentActivity when this object receives activity results, and a
     * List when it configures tabs; otherwise the matching cast throws ClassCastException.
     */
    public final Object target;

    public ResultAndTabListener(final Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(final Object o) {
        OrderCarAppointmentActivity.onPaymentResult((OrderCarAppointmentActivity)this.target, (ActivityResult)o);
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        CarModelInformationFragment$initView$2$7.configureTab((List)this.target, tab, position);
    }
}
