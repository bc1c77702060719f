/*
 * Groups a device token, a numeric register_id and an os_type, each defaulting to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class RegisterWithRegisterIdRequest(
    val device_token: String? = null,
    val register_id: Long? = null,
    val os_type: String? = null
)
