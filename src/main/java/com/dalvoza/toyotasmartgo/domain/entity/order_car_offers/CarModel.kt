/*
 * Immutable value pairing a nullable name and number, compared by value.
 */
package com.dalvoza.toyotasmartgo.domain.entity.order_car_offers

data class CarModel(
    val name: String?,
    val number: String?,
)
