/*
 * Wraps one nullable string, data, which is null unless a value is given.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class VerifyOtpResultDto(
    val data: String? = null,
)
