/*
 * Wraps the fused location client so a caller receives a Location about once a minute, and at most
 * every ten seconds, on the main thread. requestLocationUpdates starts delivery and
 * removeLocationUpdates stops it; both pass the same callback object, which is how the client
 * matches the removal to the earlier request.
 */
package com.dalvoza.toyotasmartgo.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class FusedLocationUtil(activity: Activity, onLocationChanged: (location: Location) -> Unit) {

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    // Updates once a minute
    private val locationRequest: LocationRequest by lazy {
        // The fastest interval is a sixth of the interval: 60000 / 6.0 = 10000 ms.
        LocationRequest.Builder(60000L)
            .setWaitForAccurateLocation(true)
            .setMinUpdateIntervalMillis((60000L / 6.0).toLong())
            .build()
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Only the first location of a batch is passed on; an empty batch is ignored.
            val location = result.locations.firstOrNull() ?: return
            onLocationChanged(location)
        }
    }
    fun removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Location permission is not checked here, so the caller must have it granted before calling.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }
}
