package com.dalvoza.toyotasmartgo.data.dto.auth

import x3.b_2

/**
 * Every field is nullable; nothing in this class compares the two new passwords.
 */
data class UpdatePasswordRequest(
    val oldPassword: String? = null,
    val newPassword: String? = null,
    @b_2("newPassword_confirmation")
    val newPasswordConfirmation: String? = null,
)
