package com.dalvoza.toyotasmartgo.data.dto.auth

/**
 * 登入请求
 */
data class LoginRequest(
    val authorizationCode: String? = null,
    val memberSeq: String? = null,
    val codeVerifier: String? = null
)
