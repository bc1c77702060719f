/*
 * Click handler that logs the charge-maps event, then opens an in-app web page titled with the
 * CHARGE tab's title.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelInfoTab
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity

class ChargeItemClick(private val activity: CarModelInfoActivity) : (() -> Unit) {

    override fun invoke() {
        activity.sendCommonEvent(FaEvent.CarInfo.EventNameEnum.CarInfo_ChargeMapsQuery)
        // The page URL comes from a format string resource filled with a base address, not from
        // any item data.
        WebviewActivity.start(activity,
            activity.getString(CarModelInfoTab.CHARGE.titleResId),
            activity.getString(R.string.setting_privacy_policy_url, "https://www.carmaker.example/"))
    }
}
