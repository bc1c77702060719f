/*
 * Holds a single nullable string that defaults to null when not set.
 */
package com.dalvoza.toyotasmartgo.data.dto.hotai_oauth

data class RedirectHotaiModifyUrlDto(
    val modifyRedirectUri: String? = null
)
