/*
 * Forwards a click to one of CarModelAddSuccessActivity's PDF handlers, together with the car
 * model name, code and appointment value captured when the listener was built. Both handlers get
 * the same captured data, and only mode decides whether the download path or the share path runs.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo;

public final class AddSuccessAppointmentListener implements View.OnClickListener{

    public final CarModelAddSuccessActivity activity;
    /**
     * Held as given and passed unchanged on each click, so they reflect the values at
     * construction, not later screen state.
     */
    public final String carModelName, carModelCode;
    public final OrderCarAppointmentVo appointmentVo;
    // Selects which activity handler a click runs.
    public final int mode;

    public AddSuccessAppointmentListener(
            CarModelAddSuccessActivity activity,
            String carModelName,
            String carModelCode,
            OrderCarAppointmentVo vo,
            int mode
    ) {
        this.activity = activity;
        this.carModelName = carModelName;
        this.carModelCode = carModelCode;
        this.appointmentVo = vo;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 downloads; any other value shares, so an unexpected mode such as 2 still shares
        // the PDF rather than doing nothing.
        switch (mode){
            case 0 -> CarModelAddSuccessActivity.onDownloadPdfClick(
                    activity, carModelName, carModelCode, appointmentVo, v);
            default -> CarModelAddSuccessActivity.onSharePdfClick(
                    activity, carModelName, carModelCode, appointmentVo, v);
        }
    }
}
