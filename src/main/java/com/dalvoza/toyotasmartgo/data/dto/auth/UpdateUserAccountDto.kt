/*
 * Holds a single nullable string, data, defaulting to null when not passed.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class UpdateUserAccountDto(
    val data: String? = null,
)
