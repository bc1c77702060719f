/*
 * Reply holding an optional signup flag and an optional status string.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class CheckRegisterDto(
    val isSignup: Boolean? = null,
    val status: String? = null
)
