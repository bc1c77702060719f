/*
 * A no-argument callback that fills the video section from one car model entity.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import kotlin.jvm.internal.Lambda

internal class InitView2VideoLambda(
    private val activity: CarModelInfoActivity,
    private val entity: CarModelInfoEntity
) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * entity.videos is passed unchanged, including when it is null.
     */
    override fun invoke() {
        // Videos go to the nested videoPagerAdapter rather than carModelInfoVideoAdapter itself.
        activity.carModelInfoVideoAdapter.videoPagerAdapter.submitList(entity.videos)
    }
}
