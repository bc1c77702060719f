/*
 * Holds an access token, its type, an integer expiry, a member state and a hashed id; Gson reads
 * each field from the snake_case key named in its annotation.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

data class RegisterDto(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("member_state") val memberState: String? = null,
    @SerializedName("hash_one_id") val hashOneId: String? = null,
)
