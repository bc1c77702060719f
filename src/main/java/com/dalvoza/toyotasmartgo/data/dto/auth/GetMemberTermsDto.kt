/*
 * Reply with two nullable text fields, member benefits and privacy policy.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class GetMemberTermsDto(
    val memberBenefits:String? = null,
    val privacyPolicy:String? = null,
)
