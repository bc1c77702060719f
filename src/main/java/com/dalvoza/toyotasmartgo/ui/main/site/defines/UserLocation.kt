/*
 * Pairs an optional map coordinate with an optional bearing, both defaulting to null.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.defines

import com.google.android.gms.maps.model.LatLng

data class UserLocation(
	val latLng: LatLng? = null,
	val bearing: Float? = null,
)
