package com.dalvoza.toyotasmartgo.ui.util

import E1.k_2
import H1.a_2
import H1.b_2
import H1.c_2
import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

class FusedLocationUtil(activity: Activity, onLocationChanged: (location: Location) -> Unit) {

    private val fusedLocationClient: a_2 by lazy {
        c_2.a(activity)
    }

    // Updates once a minute
    private val locationRequest: LocationRequest by lazy {
        LocationRequest().apply {
            t = true
            LocationRequest.c(60000L)
            m = 60000L
            if (!o) {
                // When o is unset, n becomes a sixth of the interval: 60000 / 6.0 = 10000 ms.
                n = (60000L / 6.0).toLong()
            }
        }
    }

    private val locationCallback = object : b_2() {
        override fun onLocationResult(result: LocationResult) {
            // Only the first location of a batch is passed on. A result with no locations is
            // ignored.
            val location = result.locations.firstOrNull() ?: return
            onLocationChanged(location)
        }
    }
    fun removeLocationUpdates() {
        // Must be the same callback instance that was registered, or the updates are not removed.
        fusedLocationClient.d(locationCallback)
    }

    /**
     * The permission check is suppressed, so callers must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        fusedLocationClient.e(
            k_2(
                locationRequest,
                k_2.w,
                null,
                false,
                false,
                false,
                null,
                false,
                false,
                null,
                Long.MAX_VALUE)
            ,
            locationCallback,
            fusedLocationClient.f,
            null,
            2436
        )
    }
}
