/*
 * Pairs a mobile number string with a nullable integer mobile_code field.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class VerifyOtpRequest(
    val mobile: String? = null,
    val mobile_code: Int? = null,
)
