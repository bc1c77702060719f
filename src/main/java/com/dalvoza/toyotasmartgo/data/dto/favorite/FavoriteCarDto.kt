/*
 * Describes one favorite car by its ids, with an optional nested Car that holds its display
 * details.
 */
package com.dalvoza.toyotasmartgo.data.dto.favorite

data class FavoriteCarDto(
    val id: Int? = null,
    val car_no: String? = null,
    val color_no: String? = null,
    val car_model_no: String? = null,
    val car: Car? = null
) {
    /**
     * Price is held as a String rather than a number, and every field here defaults to null.
     */
    data class Car(
        val no: String? = null,
        val name: String? = null,
        val car_model_name: String? = null,
        val engine_type: String? = null,
        val image: String? = null,
        val color: String? = null,
        val price: String? = null
    )
}
