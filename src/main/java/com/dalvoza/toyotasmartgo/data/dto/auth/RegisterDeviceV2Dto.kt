/*
 * Wraps a single nullable string in a data field, null by default.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class RegisterDeviceV2Dto(
    val data: String? = null,
)
