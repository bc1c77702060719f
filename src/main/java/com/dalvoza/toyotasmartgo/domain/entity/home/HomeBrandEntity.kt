package com.dalvoza.toyotasmartgo.domain.entity.home

/**
 * 取得首頁品牌資訊
 * @Parameter grSportName - 車型名稱
 * @Parameter grSportImage - 車型圖片
 * @Parameter grSportEngine - 引擎
 * @Parameter grSportLowestPrice - 最小售價
 * @Parameter grSportHighestPrice - 最大售價
 * @Parameter grSupraName - 車型名稱
 * @Parameter grSupraImage - 車型圖片
 * @Parameter grSupraEngine - 引擎
 * @Parameter grSupraLowestPrice - 最小售價
 * @Parameter grSupraHighestPrice - 最大售價
 * @Parameter bz4xName - 車型名稱
 * @Parameter bz4xImage - 車型圖片
 * @Parameter bz4xEngine - 引擎
 */
data class HomeBrandEntity(
    val grSportName: String? = null,
    val grSportImage: String? = null,
    val grSportEngine: String? = null,
    val grSportLowestPrice: String? = null,
    val grSportHighestPrice: String? = null,
    val grSupraName: String? = null,
    val grSupraImage: String? = null,
    val grSupraEngine: String? = null,
    val grSupraLowestPrice: String? = null,
    val grSupraHighestPrice: String? = null,
    val bz4xName: String? = null,
    val bz4xImage: String? = null,
    val bz4xEngine: String? = null,
)
