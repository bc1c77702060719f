/*
 * Holds one offers-list entry: string fields and a nullable list of Car values, all defaulting to
 * null.
 */
package com.dalvoza.toyotasmartgo.data.dto.order_car_offers

data class OffersListDto(
    val cls: String? = null,
    val clsnm: String? = null,
    val cars: List<Car>? = null,
    val image: String? = null,
    val link: String? = null,
    val link_target: String? = null
)
