/*
 * Feeds the entity's discounts into the discount pager's list adapter on the given activity each
 * time it is invoked.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2DiscountLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.carModelInfoDiscountAdapter.discountPagerAdapter.submitList(entity.discounts)
    }
}
