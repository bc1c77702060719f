/*
 * Reply pairing each of two texts with its version string, every field nullable.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class GetBenefitsAndPrivacyVersionDto(

    val memberBenefitsVersion: String? = null,

    val memberBenefits: String? = null,

    val privacyPolicyVersion: String? = null,

    val privacyPolicy: String? = null,
)
