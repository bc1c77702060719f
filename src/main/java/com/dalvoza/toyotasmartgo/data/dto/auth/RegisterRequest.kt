/*
 * Holds registration credentials; Gson writes passwordConfirmation under the key
 * password_confirmation, and every field defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    val account: String? = null,
    val password: String? = null,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,
    val otpId: String? = null
)
