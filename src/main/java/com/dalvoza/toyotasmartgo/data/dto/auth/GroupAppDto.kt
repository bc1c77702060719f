package com.dalvoza.toyotasmartgo.data.dto.auth

/**
 * 集團應用程式 DTO
 *
 * 表示集團內的應用程式資訊
 */
data class GroupAppDto(
    // 平台
    val platform: String? = null,

    // 應用名稱
    val name: String? = null,

    // 應用類型
    val type: String? = null,

    // 應用 URL
    val url: String? = null,

    // 圖片 URL
    val picUrl: String? = null,

    // 排序順序
    val sort: Int? = null
)
