/*
 * Holds the image entries of a car comparison as a Parcelable list, which is empty by default.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.define

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarCompareImageList(
    val data: List<CarCompareImageData> = listOf()
) : Parcelable {

    /**
     * All fields default to null, so an empty entry can be built.
     */
    @Parcelize
    data class CarCompareImageData(
        val id: Int? = null,
        val imageUrl: String? = null,
        val title: String? = null,
        val content: String? = null,
    ): Parcelable
}
