/*
 * Carries a nullable mobile phone, integer type and string value, each defaulting to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class OtpValidationRequest(
    val mobilePhone: String? = null,
    val type: Int? = null,
    val value: String? = null,
)
