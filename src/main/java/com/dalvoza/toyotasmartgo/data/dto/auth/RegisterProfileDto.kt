/*
 * Wraps one nullable message string that stays null unless set.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class RegisterProfileDto(
    val message: String? = null,
)
