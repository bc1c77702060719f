/*
 * Holds a nullable error message with no default, so it must be passed explicitly.
 */
package com.dalvoza.toyotasmartgo.domain.entity.notification

data class NotificationResultEntity(
    val errorMessage: String?
)
