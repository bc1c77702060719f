/*
 * Carries optional name, sex and email strings, each defaulting to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class UpdateUserProfileRequest(
    val name: String? = null,
    val sex: String? = null,
    val email: String? = null,
)
