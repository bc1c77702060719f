/*
 * Pairs an account string with an OTP code, both nullable and defaulting null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class UpdateUserAccountRequest(
    val account: String? = null,
    val otpCode: String? = null,
)
