/*
 * Holds one nullable email string that defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class GetEmailDto(
    val email:String? = null
)
