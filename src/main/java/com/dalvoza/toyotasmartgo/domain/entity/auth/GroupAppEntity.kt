package com.dalvoza.toyotasmartgo.domain.entity.auth

/**
 * sort is nullable, so any ordering by it must place null entries explicitly.
 */
data class GroupAppEntity(
    val platform: String? = null,//作業系統
    val name: String? = null,//功能名稱
    val type: String? = null,//功能類型
    val url: String? = null,//連結資訊
    val picUrl: String? = null,//圖片資訊
    val sort: Int? = null //排序
)
