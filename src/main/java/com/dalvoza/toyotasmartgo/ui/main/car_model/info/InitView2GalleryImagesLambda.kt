/*
 * Fills both gallery pagers from the entity's images, sending the exterior and interior lists to
 * their matching adapters. Reading the Lazy's value builds the gallery adapter on first use, and
 * both lines then use that same instance. Null images submit null to each.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery.CarModelInfoGalleryAdapter
import kotlin.jvm.internal.Lambda

internal class InitView2GalleryImagesLambda(
    private val entity: CarModelInfoEntity,
    private val carModelInfoGalleryAdapterDelegate: Lazy<CarModelInfoGalleryAdapter>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        carModelInfoGalleryAdapterDelegate.value.exteriorAdapter.submitList(entity.images?.exterior)
        carModelInfoGalleryAdapterDelegate.value.interiorAdapter.submitList(entity.images?.interior)
    }
}
