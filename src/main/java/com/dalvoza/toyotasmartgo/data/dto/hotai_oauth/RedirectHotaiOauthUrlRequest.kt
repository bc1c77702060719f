/*
 * Groups four optional strings, each defaulting to null, into one immutable value.
 */
package com.dalvoza.toyotasmartgo.data.dto.hotai_oauth

data class RedirectHotaiOauthUrlRequest(
    val clientId: String? = null,
    val codeChallenge: String? = null,
    val codeChallengeMethod: String? = null,
    val redirectUri: String? = null
)
