package com.dalvoza.toyotasmartgo.domain.entity.auth

/**
 * Carries nullable phone, integer use type and otpId, each defaulting to null.
 */
data class SendSmsOtpEntity(
    val mobilePhone: String? = null,
    val useType: Int? = null,
    val otpId: String? = null
)
