/*
 * Carries order, contact, dealer and branch identifiers plus a token; every field defaults to
 * null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.order

data class OrderCarAppointmentEntity(
    val orderId: String? = null,
    val mobile: String? = null,
    val dealerCode: String? = null,
    val branchCode: String? = null,
    val hotaiAccessToken: String? = null
)
