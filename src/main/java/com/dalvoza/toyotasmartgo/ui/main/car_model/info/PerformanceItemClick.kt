/*
 * Click handler for a performance item that only sends the performance event and starts no screen.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.PerformanceEntity

class PerformanceItemClick(
    private val activity: CarModelInfoActivity
) : ((PerformanceEntity?) -> Unit) {

    override fun invoke(p1: PerformanceEntity?) {
        activity.sendPerformanceEvent(p1)
    }
}
