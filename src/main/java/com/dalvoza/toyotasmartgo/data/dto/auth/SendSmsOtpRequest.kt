/*
 * Combines a mobilePhone, an integer useType and an otpId, all nullable.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class SendSmsOtpRequest(
    val mobilePhone: String? = null,
    val useType: Int? = null,
    val otpId: String? = null
)
