/*
 * Feeds the entity's owner list into the proof adapter held by the activity's proof pager adapter
 * each time it is invoked.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2ProofLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.carModelInfoProofPagerAdapter.carModelInfoProofAdapter.submitList(entity.owner)
    }
}
