/*
 * Carries the location-permission flag and an optional list of nearby sites, each with name,
 * address and distance.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites

data class CarModelInfoSiteData(
    val hasLocationPermission: Boolean,
    val sites: List<CarModelInfoSite>? = null
) {
    data class CarModelInfoSite(
        val name: String?,
        val address: String?,
        val distance: Double?,
    )
}
