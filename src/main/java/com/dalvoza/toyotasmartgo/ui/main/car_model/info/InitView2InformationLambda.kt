/*
 * Submits a one-item list holding the entity's carInfo to the activity's information adapter. When
 * that adapter is null, nothing is submitted.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2InformationLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.informationAdapter?.apply {
            submitList(listOf(entity.carInfo))
        }
    }
}
