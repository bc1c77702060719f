/*
 * Holds a pending order id under its snake_case property name.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

data class CreatePendingBonusOrderDto(
    val pending_order_id: String?,
)
