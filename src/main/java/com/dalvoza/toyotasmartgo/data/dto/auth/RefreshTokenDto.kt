package com.dalvoza.toyotasmartgo.data.dto.auth

import x3.b_2

/**
 * expiresIn is a nullable Int, so callers must handle a missing expiry value.
 */
data class RefreshTokenDto(
    @b_2("access_token") val accessToken: String? = null,
    @b_2("token_type") val tokenType: String? = null,
    @b_2("expires_in") val expiresIn: Int? = null,
)
