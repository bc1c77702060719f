/*
 * Stores the arguments of a deferred image-preload call and forwards them when run() is invoked.
 * Selector 0 calls CarFavoriteEditActivity.runPreloadImages, and any other value calls
 * CarModelInformationFragment.runPreloadImages.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit

import android.graphics.drawable.Drawable

import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelInformationFragment

import H5.a_2

import kotlin.jvm.internal.q_2

class DeferredCallRunnable(
    val items: List<Any>,
    val target: Any,
    val callback: q_2,
    val drawables: Array<Drawable?>,
    val selector: Int) : a_2 {
    override fun run() {
        when (selector) {
            // target must match the type chosen by selector, or the cast throws
            // ClassCastException.
            0 -> CarFavoriteEditActivity.runPreloadImages(items, target as CarFavoriteEditActivity, callback, drawables)
            else -> CarModelInformationFragment.runPreloadImages(items, target as CarModelInformationFragment, callback, drawables)
        }
    }
}
