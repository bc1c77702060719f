/*
 * Models one car model listing: type, image, name, number, an activity flag and an optional price
 * range.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

data class CarModelEntity(
    val carType: String?,
    val image: String?,
    val name: String?,
    val no: String?,
    val price: PriceEntity?,
    val isActivity: Boolean?
) {
    override fun toString(): String {
        return "CarModelEntity(carType=$carType, image=$image, name=$name, no=$no, price=$price, isActivity=$isActivity)"
    }

    /**
     * Both bounds are strings, so numeric sorting or comparing needs parsing first.
     */
    data class PriceEntity(
        val max: String?,
        val min: String?
    ) {
        override fun toString(): String {
            return "PriceEntity(max=$max, min=$min)"
        }
    }
}
