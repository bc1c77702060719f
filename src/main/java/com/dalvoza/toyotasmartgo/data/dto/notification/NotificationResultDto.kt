/*
 * Wraps one nullable data string, which is null when absent.
 */
package com.dalvoza.toyotasmartgo.data.dto.notification

data class NotificationResultDto(
    val data: String? = null
)
