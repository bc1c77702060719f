/*
 * Wraps a list copy of the entity's models in a one-element list and submits it to the spec
 * adapter. If models is null, that single element is null.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2SpecLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.carModelInfoSpecAdapter.submitList(listOf(entity.models?.toList()))
    }
}
