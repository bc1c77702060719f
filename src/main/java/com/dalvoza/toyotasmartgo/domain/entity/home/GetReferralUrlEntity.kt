package com.dalvoza.toyotasmartgo.domain.entity.home

/**
 * 取得推薦連結
 * @Parameter surveycakeUrl - 推薦連結
 */
data class GetReferralUrlEntity(
    val surveycakeUrl: String? = null
)
