/*
 * Holds two nullable text fields, member benefits and privacy policy, both null by default.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class GetMemberTermsEntity(
    val memberBenefits: String? = null,
    val privacyPolicy: String? = null
)
