/*
 * Request carrying one nullable password string, null when not supplied.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class ConfirmPasswordRequest(
    val password:String? = null
)
