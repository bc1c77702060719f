package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

/**
 * 登入回應 DTO
 *
 * 包含登入後返回的令牌信息和會員狀態
 */
data class LoginDto(
    // 訪問令牌
    @SerializedName("access_token")
    val accessToken: String? = null,

    // 令牌類型
    @SerializedName("token_type")
    val tokenType: String? = null,

    // 令牌過期時間
    @SerializedName("expires_in")
    val expiresIn: Int? = null,

    // 會員狀態
    @SerializedName("member_state")
    val memberState: String? = null,

    // 哈希後的 One ID
    @SerializedName("hash_one_id")
    val hashOneId: String? = null
)
