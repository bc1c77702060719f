/*
 * Models three kinds of filter control, with each subclass fixing its own type tag and carrying
 * its own nullable values.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

/**
 * The private constructor means only the three nested subclasses can set the type tag.
 */
sealed class FilterItemEntity private constructor(val type: String) {
    data class CheckItemEntity(val list: List<CheckItemData>?) : FilterItemEntity(type = "checkbox") {

        data class CheckItemData(val id: String?, val text: String?)
    }

    data class InputItemEntity(val list: List<String>?) : FilterItemEntity(type = "input")

    data class SlideItemEntity(val min: Int?, val max: Int?) : FilterItemEntity(type = "slideBar")
}
