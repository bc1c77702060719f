/*
 * Sends a click to one of four InstantAppointmentServiceFragment static handlers, selected by a
 * type code set in the constructor, along with the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

import android.view.View;

public final class InstantAppointmentServiceClickListener implements View.OnClickListener {

    // Selects which fragment handler runs on click.
    public final int type;

    public final InstantAppointmentServiceFragment fragment;

    /**
     * There is no range check; out-of-range codes end up at the close handler.
     */
    public InstantAppointmentServiceClickListener(InstantAppointmentServiceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is car model, 1 service type and 2 next; every other code, for example 3 or 9, runs
        // onCloseClick.
        switch (type) {
            case 0:
                InstantAppointmentServiceFragment.onCarModelClick(fragment, view);
                return;
            case 1:
                InstantAppointmentServiceFragment.onServiceTypeClick(fragment, view);
                return;
            case 2:
                InstantAppointmentServiceFragment.onNextClick(fragment, view);
                return;
            default:
                InstantAppointmentServiceFragment.onCloseClick(fragment, view);
                return;
        }
    }
}
