package com.dalvoza.toyotasmartgo.domain.entity.auth

/**
 * Holds a single nullable otpId, so a no-argument instance is valid.
 */
data class SmsOtpValidationEntity(
    val otpId: String? = null
)
