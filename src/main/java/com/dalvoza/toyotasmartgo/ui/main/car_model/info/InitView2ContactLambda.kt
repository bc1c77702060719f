/*
 * Pushes the entity's cloudSales list into the activity's contact list adapter each time it is
 * invoked. It holds both references and does nothing else.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2ContactLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.carModelInfoContactAdapter.contactListAdapter.submitList(entity.cloudSales)
    }
}
