package com.dalvoza.toyotasmartgo.data.dto.car_model

import x3.b_2

data class CarModelDto(
    @b_2("car_type")
    val carType: String?,
    val image: String?,
    val name: String?,
    val no: String?,
    val price: PriceDto?,
    @b_2("is_activity")
    val isActivity: Boolean?
) {
    /**
     * Both bounds are strings and nullable; parse them before comparing or sorting.
     */
    data class PriceDto(
        val max: String?,
        val min: String?
    )
}
