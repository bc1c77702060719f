/*
 * Describes a favorite car by its numbers, plus optional nested car details; every field is
 * nullable.
 */
package com.dalvoza.toyotasmartgo.domain.entity.favorite

data class FavoriteCarEntity(
    val id: Int?,
    val carNo: String?,
    val colorNo: String?,
    val carModelNo: String?,
    val car: Car?
) {

    /**
     * All details are strings, including price, which is not held as a number.
     */
    data class Car(
        val no: String?,
        val name: String?,
        val carModelName: String?,
        val engineType: String?,
        val image: String?,
        val color: String?,
        val price: String?
    )
}
