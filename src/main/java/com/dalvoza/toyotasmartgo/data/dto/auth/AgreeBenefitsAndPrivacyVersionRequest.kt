/*
 * Request body carrying two nullable version strings, each null unless given.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class AgreeBenefitsAndPrivacyVersionRequest(
    val memberBenefitsVersion:String? = null,

    val privacyPolicyVersion:String? = null,
)
