/*
 * Has the same fields as RegisterRequest, with passwordConfirmation also sent as
 * password_confirmation; every field defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    val account: String? = null,
    val password: String? = null,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,
    val otpId: String? = null
)
