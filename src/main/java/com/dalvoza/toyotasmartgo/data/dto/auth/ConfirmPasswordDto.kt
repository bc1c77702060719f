/*
 * Reply wrapping a single nullable string field that defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class ConfirmPasswordDto(
    val data:String? = null
)
