/*
 * Carries old, new and confirmation passwords; Gson maps the confirmation to key
 * newPassword_confirmation.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    val oldPassword: String? = null,
    val newPassword: String? = null,
    @SerializedName("newPassword_confirmation")
    val newPasswordConfirmation: String? = null,
)
