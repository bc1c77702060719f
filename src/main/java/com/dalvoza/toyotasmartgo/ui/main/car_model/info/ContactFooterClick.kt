/*
 * Footer click handler that opens the consultant screen with a show-all title and a URL built by
 * formatting a string resource; unlike the item handlers, it sends no event.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantActivity

class ContactFooterClick(private val activity: CarModelInfoActivity) : (() -> Unit) {

    override fun invoke() {
        ConsultantActivity.start(activity,
            activity.getString(R.string.car_info_contact_show_all),
            activity.getString(R.string.car_info_contact_show_all_url, "https://www.carmaker.example/"))
    }
}
