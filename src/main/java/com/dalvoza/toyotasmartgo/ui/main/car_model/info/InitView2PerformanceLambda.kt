/*
 * A no-argument callback that fills the performance section of the car model screen from one
 * entity.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2PerformanceLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * entity.performance is passed unchanged, including when it is null.
     */
    override fun invoke() {
        // Performance data goes to the nested performancePagerAdapter, not
        // carModelInfoPerformanceAdapter itself.
        activity.carModelInfoPerformanceAdapter.performancePagerAdapter.submitList(entity.performance)
    }
}
