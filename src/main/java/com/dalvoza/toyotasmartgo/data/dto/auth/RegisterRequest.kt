package com.dalvoza.toyotasmartgo.data.dto.auth

import x3.b_2

/**
 * Every field defaults to null, so any subset can be set.
 */
data class RegisterRequest(
    val account: String? = null,
    val password: String? = null,
    @b_2("password_confirmation")
    val passwordConfirmation: String? = null,
    val otpId: String? = null
)
