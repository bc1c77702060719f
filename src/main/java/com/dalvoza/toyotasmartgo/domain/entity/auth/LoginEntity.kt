/*
 * Groups five nullable fields (token, type, expiry, state, hash), each defaulting to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class LoginEntity(
    val accessToken: String? = null,
    val tokenType: String? = null,
    val expiresIn: Int? = null,
    val memberState: String? = null,
    val hashOneId: String? = null
)
