/*
 * Click handler that logs the car-compare event, then opens the comparison screen with the compare
 * options the activity's view model holds at click time.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonActivity
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent

class CompareItemClick(private val activity: CarModelInfoActivity) : (() -> Unit) {

    override fun invoke() {
        activity.sendCommonEvent(FaEvent.CarInfo.EventNameEnum.CarInfo_CarCompare)
        CarComparisonActivity.start(activity, activity.viewModel.carCompareOptions)
    }
}
