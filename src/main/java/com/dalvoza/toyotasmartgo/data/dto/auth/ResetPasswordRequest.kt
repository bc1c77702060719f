package com.dalvoza.toyotasmartgo.data.dto.auth

import x3.b_2

/**
 * Same four fields and annotation as RegisterRequest, field for field.
 */
data class ResetPasswordRequest(
    val account: String? = null,
    val password: String? = null,
    @b_2("password_confirmation")
    val passwordConfirmation: String? = null,
    val otpId: String? = null
)
