/*
 * A button listener for rows of the sites adapter. It holds the adapter and a site's data and, on
 * a click, passes both along with the clicked view to a static handler chosen by kind.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites;

import android.view.View;

public final class SiteClickListener implements View.OnClickListener {
    public final CarModelInfoSiteData siteData;
    public final int kind;
    public final CarModelInfoSitesAdapter adapter;

    public SiteClickListener(CarModelInfoSitesAdapter carModelInfoSitesAdapter, CarModelInfoSiteData carModelInfoSiteData, int kind) {
        this.kind = kind;
        this.adapter = carModelInfoSitesAdapter;
        this.siteData = carModelInfoSiteData;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CarModelInfoSiteData carModelInfoSiteData = this.siteData;
        CarModelInfoSitesAdapter carModelInfoSitesAdapter = this.adapter;
        // Only kind 0 reaches the no-location-permission handler. Every other value goes to the
        // no-site handler.
        switch (kind) {
            case 0:
                CarModelInfoSitesAdapter.NoLocationPermissionViewHolder.onButtonClick(carModelInfoSitesAdapter, carModelInfoSiteData, view);
                return;
            default:
                CarModelInfoSitesAdapter.NoSiteViewHolder.onButtonClick(carModelInfoSitesAdapter, carModelInfoSiteData, view);
                return;
        }
    }
}
