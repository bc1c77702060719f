/*
 * Models filter values as a sealed set of parcelable payloads, each subclass fixing its type
 * string ("input", "slideBar", "checkbox") through the base constructor.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FilterItemVo(
    val type: String
) {

    /**
     * All three dimensions default to null, so any subset of them can be given.
     */
    @Parcelize
    data class InputItemVo(
        val length: Int? = null,
        val width: Int? = null,
        val height: Int? = null
    ) : FilterItemVo("input"), Parcelable

    @Parcelize
    data class SlideItemVo(
        val min: Int?,
        val max: Int?
    ) : FilterItemVo("slideBar"), Parcelable

    @Parcelize
    data class CheckItemVo(
        val list: List<CheckItemData>?
    ) : FilterItemVo("checkbox"), Parcelable {

        @Parcelize
        data class CheckItemData(
            val id: String?,
            val text: String?
        ) : Parcelable
    }
}
