/*
 * Holds nullable version and content strings for benefits and for privacy policy.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class GetBenefitsAndPrivacyVersionEntity(
    val benefitsVersion: String? = null,
    val benefitContent: String? = null,
    val privacyPolicyVersion:String? = null,
    val privacyPolicyContent:String? = null
)
