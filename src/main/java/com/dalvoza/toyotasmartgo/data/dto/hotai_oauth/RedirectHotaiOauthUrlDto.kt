/*
 * Wraps one nullable string field whose default value is null.
 */
package com.dalvoza.toyotasmartgo.data.dto.hotai_oauth

data class RedirectHotaiOauthUrlDto(
    val authRedirectUri: String? = null
)
