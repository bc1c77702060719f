/*
 * Click handler for a salesperson item: logs the salesperson event, then opens the consultant
 * screen titled with the CONTACT tab's title.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.CloudSalesEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelInfoTab
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantActivity

class ContactItemClick(
    private val activity: CarModelInfoActivity
) : ((CloudSalesEntity?) -> Unit) {

    override fun invoke(p1: CloudSalesEntity?) {
        activity.sendSalespersonEvent(p1)
        // The URL format gets a base address and p1's NAM; a null p1 passes null as that second
        // format argument.
        ConsultantActivity.start(activity,
            activity.getString(CarModelInfoTab.CONTACT.titleResId),
            activity.getString(R.string.car_info_contact_toytoa_url, "https://www.carmaker.example/", p1?.NAM))
    }
}
