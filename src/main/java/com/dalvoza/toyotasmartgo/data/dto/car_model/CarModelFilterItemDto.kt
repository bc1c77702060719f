/*
 * Describes one filter option whose data payload has no fixed type.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

data class CarModelFilterItemDto(
    val data: Any?,
    val filterName: String?,
    val name: String?,
    val type: String?
)
