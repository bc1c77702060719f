/*
 * Value pair stored in the cars list of an offers-list entry; both fields default to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.order_car_offers

data class Car(
    val no: String? = null,
    val nm: String? = null
)
