/*
 * Holds one order history record; every field is nullable, and status is typed as OrderStatus
 * rather than a raw string.
 */
package com.dalvoza.toyotasmartgo.domain.entity.order

data class OrderHistoryEntity(
    val id: Int?,
    val orderId: String?,
    val status: OrderStatus?,
    val carName: String?,
    val carColor: String?,
    val payment: String?,
    val createdTime: String?,
    val price: Int?,
    val timeLimitedPrice: Int?,
    val gender: String?
)
