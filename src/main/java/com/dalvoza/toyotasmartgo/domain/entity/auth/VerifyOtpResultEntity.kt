package com.dalvoza.toyotasmartgo.domain.entity.auth

/**
 * Wraps one nullable message, with the same shape as SendOtpResultEntity but a distinct type.
 */
data class VerifyOtpResultEntity(
    val message: String? = null
)
