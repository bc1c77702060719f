/*
 * Maps one car model entry, with Gson reading car_type and is_activity into camelCase properties.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

import com.google.gson.annotations.SerializedName

data class CarModelDto(
    @SerializedName("car_type")
    val carType: String?,
    val image: String?,
    val name: String?,
    val no: String?,
    val price: PriceDto?,
    @SerializedName("is_activity")
    val isActivity: Boolean?
) {
    /**
     * Price bounds are kept as strings, not numbers.
     */
    data class PriceDto(
        val max: String?,
        val min: String?
    )
}
