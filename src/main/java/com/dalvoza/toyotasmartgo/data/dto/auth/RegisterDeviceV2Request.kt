/*
 * Pairs a nullable device token with a nullable OS type string.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class RegisterDeviceV2Request(
    val device_token: String? = null,
    val os_type: String? = null,
)
