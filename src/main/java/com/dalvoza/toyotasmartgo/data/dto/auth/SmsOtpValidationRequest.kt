/*
 * Carries a phone number, OTP code and integer use type, all defaulting to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class SmsOtpValidationRequest(
    val mobilePhone: String? = null,
    val otpCode: String? = null,
    val useType: Int? = null,
)
