/*
 * Holds one nullable data string; constructing without arguments leaves it null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class UpdateUserProfileDto(
    val data: String? = null,
)
