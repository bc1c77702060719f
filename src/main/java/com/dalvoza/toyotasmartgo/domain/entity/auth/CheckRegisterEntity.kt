/*
 * Carries an optional signup flag and status string, both null by default.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class CheckRegisterEntity(
    val isSignup: Boolean? = null,//是否登入過
    val status: String? = null //會員狀態
)
