/*
 * Carries a car name and type under snake_case property names.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

data class CreatePendingBonusOrderRequest(
    val car_name: String?,
    val car_type: String?
)
