package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

/**
 * 用戶資料 DTO
 *
 * 包含用戶的基本資料信息
 */
data class GetUserProfileDto(
    // 用戶ID
    val id: Int? = null,

    // 會員序號
    @SerializedName("member_seq")
    val memberSequence: String? = null,

    // 用戶姓名
    val name: String? = null,

    // 帳號
    val account: String? = null,

    // 電子郵件
    val email: String? = null,

    // 生日
    val birthday: String? = null,

    // 性別
    val sex: String? = null,

    // 身份證號碼
    @SerializedName("id_number")
    val idNumber: String? = null,

    // 會員狀態
    @SerializedName("member_state")
    val memberState: String? = null
)
