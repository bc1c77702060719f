/*
 * Wraps one nullable string field, data, which defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class UpdatePasswordDto(
    val data: String? = null,
)
