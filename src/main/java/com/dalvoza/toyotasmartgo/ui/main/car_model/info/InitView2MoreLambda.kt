/*
 * Feeds the entity's findOutMore list into the activity's more list adapter each time it is
 * invoked.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2MoreLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.carModelInfoMoreAdapter.moreListAdapter.submitList(entity.findOutMore)
    }
}
