/*
 * A click listener whose four untyped fields are read according to kind. Kind 0 treats them as a
 * site view holder, its action bar binding, the sites adapter and the site data, and forwards them
 * to onExpandClick. Any other kind treats them as a rent fragment, a string, a selection view and
 * a rent binding, and forwards them to onMonthSelected.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites;

import app.ui.binding.DualActionBarBinding;
import app.ui.binding.RentSelectionBinding;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentFragment;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

public final class SiteActionClickListener implements View.OnClickListener {
    public final Object host;
    public final Object subject;
    public final Object target;
    public final Object detail;
    public final int kind;

    public SiteActionClickListener(Object host, Object subject, Object target, Object detail, int kind) {
        this.kind = kind;
        this.host = host;
        this.subject = subject;
        this.target = target;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object detail = this.detail;
        Object target = this.target;
        Object subject = this.subject;
        Object host = this.host;
        // The fields are cast only here, at click time. A mismatch between kind and the stored
        // objects therefore shows up as ClassCastException on the first click, not at
        // construction.
        switch (kind) {
            case 0:
                CarModelInfoSitesAdapter.SiteViewHolder.onExpandClick((CarModelInfoSitesAdapter.SiteViewHolder) host, (DualActionBarBinding) subject, (CarModelInfoSitesAdapter) target, (CarModelInfoSiteData) detail, view);
                return;
            default:
                OrderCarRentFragment.onMonthSelected((OrderCarRentFragment) host, (String) subject, (TextSelectionView) target, (RentSelectionBinding) detail, view);
                return;
        }
    }
}
