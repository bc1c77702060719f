/*
 * Same five nullable fields as LoginEntity, yet data-class equality never treats the two types as
 * equal.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class RegisterEntity(
    val accessToken: String? = null,
    val tokenType: String? = null,
    val expiresIn: Int? = null,
    val memberState: String? = null,
    val hashOneId: String? = null
)
