/*
 * Holds a single nullable string in data, which stays null unless set.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class ResetPasswordDto(
    val data: String? = null
)
