/*
 * Holds one nullable mobile string, null when the caller omits it.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class SendOtpRequest(
    val mobile: String? = null
)
