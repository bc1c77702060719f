/*
 * Forwards a gallery image, which may be null, to the activity's sendGalleryEvent, tagged as
 * INTERIOR. It is the item callback that the interior pager adapter is built with.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.GalleryType
import kotlin.jvm.internal.Lambda

internal class InitView2GalleryInteriorLambda(
    private val activity: CarModelInfoActivity
) : Lambda<Unit>(1), Function1<CarModelInfoEntity.ImagesEntity.ImageEntity?, Unit> {
    override fun invoke(gallery: CarModelInfoEntity.ImagesEntity.ImageEntity?) {
        activity.sendGalleryEvent(GalleryType.INTERIOR, gallery)
    }
}
