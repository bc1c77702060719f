/*
 * Location callback that loads car model info, passing latitude and longitude when a location is
 * given and calling the no-argument load when it is null.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import android.location.Location

class LocationResultCallback(private val activity: CarModelInfoActivity) : ((Location?) -> Unit) {

    override fun invoke(p1: Location?) {
        if (p1 == null) activity.viewModel.getCarModelInfo()
        else activity.viewModel.getCarModelInfo(p1.latitude, p1.longitude)
    }
}
