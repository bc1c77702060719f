/*
 * Plain value holder for one order-history record, with no behaviour of its own.
 */
package com.dalvoza.toyotasmartgo.data.dto.order

/**
 * Each property defaults to null, so any value left out when building an instance stays null.
 */
data class OrderHistoryDto(
    val id: Int? = null,
    val order_id: String? = null,
    val status: String? = null,
    val car_name: String? = null,
    val car_color: String? = null,
    val paid_amount: String? = null,
    val created_at: String? = null,
    val price: Int? = null,
    val time_limited_price: Int? = null,
    val gender: String? = null
)
