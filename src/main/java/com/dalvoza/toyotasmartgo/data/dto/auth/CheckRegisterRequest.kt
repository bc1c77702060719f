/*
 * Request with one nullable account string that has no default, so callers must pass it.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class CheckRegisterRequest(
    val account:String?

)
