/*
 * Routes a click to one of five InstantAppointmentInfoFragment static handlers, chosen by a type
 * code fixed at construction, and passes along the fragment, the selection view and the clicked
 * view.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

public final class InstantAppointmentInfoClickListener implements View.OnClickListener {
    // Selects which fragment handler runs on click.
    public final int type;

    public final TextSelectionView selectionView;

    public final InstantAppointmentInfoFragment fragment;

    /**
     * Fixes type to 3, so every click goes to onCityFieldClicked.
     */
    public InstantAppointmentInfoClickListener(InstantAppointmentInfoFragment fragment, TextSelectionView selectionView) {
        this.type = 3;
        this.selectionView = selectionView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 pick the site, date, time and city handlers; any other value, such as 4 or
        // -1, falls through to the district handler.
        switch (type) {
            case 0:
                InstantAppointmentInfoFragment.onSiteFieldClicked(fragment, selectionView, view);
                return;
            case 1:
                InstantAppointmentInfoFragment.onDateFieldClicked(fragment, selectionView, view);
                return;
            case 2:
                InstantAppointmentInfoFragment.onTimeFieldClicked(fragment, selectionView, view);
                return;
            case 3:
                InstantAppointmentInfoFragment.onCityFieldClicked(fragment, selectionView, view);
                return;
            default:
                InstantAppointmentInfoFragment.onDistrictFieldClicked(fragment, selectionView, view);
                return;
        }
    }

    /**
     * Here the caller picks the handler; there is no range check, so codes outside 0 to 3 reach
     * the default branch.
     */
    public InstantAppointmentInfoClickListener(InstantAppointmentInfoFragment fragment, TextSelectionView selectionView, int type) {
        this.type = type;
        this.fragment = fragment;
        this.selectionView = selectionView;
    }
}
