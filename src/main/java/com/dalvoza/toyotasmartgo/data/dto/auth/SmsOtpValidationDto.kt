/*
 * Holds only a nullable otpId, which defaults to null when not supplied.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class SmsOtpValidationDto(
    val otpId: String? = null
)
