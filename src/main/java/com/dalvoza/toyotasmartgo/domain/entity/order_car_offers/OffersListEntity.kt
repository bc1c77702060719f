/*
 * Immutable record of one offer: nullable text fields plus an optional list of CarModel entries.
 */
package com.dalvoza.toyotasmartgo.domain.entity.order_car_offers

data class OffersListEntity(
    val code: String?,
    val offerType: String?,
    val carModels: List<CarModel>?,
    val title: String?,
    val image: String?,
    val eventUrl: String?,
)
