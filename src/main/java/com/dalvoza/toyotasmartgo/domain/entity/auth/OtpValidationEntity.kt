/*
 * Carries nullable phone, integer type and value fields, all defaulting to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class OtpValidationEntity(
    val mobilePhone: String? = null,
    val type: Int? = null,
    val value: String? = null
)
