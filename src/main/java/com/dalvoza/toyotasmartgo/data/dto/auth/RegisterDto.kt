package com.dalvoza.toyotasmartgo.data.dto.auth

import x3.b_2

/**
 * Repeats the RefreshTokenDto fields and adds memberState and hashOneId, all nullable.
 */
data class RegisterDto(
    @b_2("access_token") val accessToken: String? = null,
    @b_2("token_type") val tokenType: String? = null,
    @b_2("expires_in") val expiresIn: Int? = null,
    @b_2("member_state") val memberState: String? = null,
    @b_2("hash_one_id") val hashOneId: String? = null,
)
