package com.dalvoza.toyotasmartgo.data.dto.auth

/**
 * 登出 DTO
 *
 * 用於返回登出操作的結果
 */
data class LogoutDto(
    val data: String? = null
)
