/*
 * Click handler for the sites section: without location permission it requests the location; with
 * permission but no sites it opens instant appointment for the current car model.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites.CarModelInfoSiteData
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity

class SitesItemClick(private val activity: CarModelInfoActivity) : ((CarModelInfoSiteData) -> Unit) {

    override fun invoke(p1: CarModelInfoSiteData) {
        // With permission and at least one site, the click does nothing.
        when {
            !p1.hasLocationPermission -> activity.getLocation()
            p1.sites.isNullOrEmpty() -> {
                InstantAppointmentActivity.start(activity, activity.viewModel.carModelName)
            }
        }
    }
}
