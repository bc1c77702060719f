package com.dalvoza.toyotasmartgo.domain.entity.auth

/**
 * Wraps one nullable message string, and data-class equality compares only that field.
 */
data class SendOtpResultEntity(
    val message: String? = null
)
