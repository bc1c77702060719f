package com.dalvoza.toyotasmartgo.data.dto.auth

/**
 * 隱藏郵件 DTO
 *
 * 用於返回隱藏後的郵件地址
 */
data class HidingEmailDto(
    // 隱藏後的郵件地址
    val email: String? = null
)
