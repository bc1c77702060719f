/*
 * Request body pairing a register id with a list of dealer and branch locations.
 */
package com.dalvoza.toyotasmartgo.data.dto.notification

data class NotificationRequestDto(
    val registerId: Long? = null,
    val locations: List<VendorLocation>? = null
) {
    data class VendorLocation(
        val dealer: String? = null,
        val branch: String? = null
    )
}
