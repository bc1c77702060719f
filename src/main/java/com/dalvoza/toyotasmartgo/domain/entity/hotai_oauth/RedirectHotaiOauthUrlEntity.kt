/*
 * Carries a single nullable auth redirect URI, null by default when unset.
 */
package com.dalvoza.toyotasmartgo.domain.entity.hotai_oauth

data class RedirectHotaiOauthUrlEntity (
    val authRedirectUri: String? = null
)
