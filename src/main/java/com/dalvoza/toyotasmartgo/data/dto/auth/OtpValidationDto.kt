package com.dalvoza.toyotasmartgo.data.dto.auth

/**
 * OTP 驗證 DTO
 */
data class OtpValidationDto(
    // OTP ID
    val otpId: String? = null
)
