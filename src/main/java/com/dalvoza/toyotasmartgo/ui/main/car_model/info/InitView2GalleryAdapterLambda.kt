/*
 * Creates the gallery adapter from two pager adapters, exterior and interior. Their item callbacks
 * forward a tapped image to the activity's sendGalleryEvent with the matching gallery type.
 * shouldHideTab is passed straight through to the gallery adapter.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery.CarModelInfoGalleryAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery.GalleryPagerAdapter
import kotlin.jvm.internal.Lambda

internal class InitView2GalleryAdapterLambda(
    private val shouldHideTab: Boolean,
    private val activity: CarModelInfoActivity
) : Lambda<CarModelInfoGalleryAdapter>(0),
    Function0<CarModelInfoGalleryAdapter> {
    override fun invoke(): CarModelInfoGalleryAdapter {
        val exteriorAdapter = GalleryPagerAdapter(InitView2GalleryExteriorLambda(activity))
        val interiorAdapter = GalleryPagerAdapter(InitView2GalleryInteriorLambda(activity))
        return CarModelInfoGalleryAdapter(exteriorAdapter, interiorAdapter, shouldHideTab)
    }
}
