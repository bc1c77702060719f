/*
 * Carries one nullable action string that defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.notification

data class NotificationTrackRequestDto(
    val action: String? = null
)
