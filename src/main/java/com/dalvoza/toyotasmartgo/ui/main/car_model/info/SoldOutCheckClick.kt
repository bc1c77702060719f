package com.dalvoza.toyotasmartgo.ui.main.car_model.info

class SoldOutCheckClick(private val activity: CarModelInfoActivity) : (() -> Unit) {

    override fun invoke() {
        // Delegates to the activity's sold-out check, with no analytics event.
        activity.checkSoldOut()
    }
}
