/*
 * Serializable dialog mode: plain app terms, or benefit and privacy with optional content.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog

import java.io.Serializable

sealed class AppTermsType: Serializable {
    data class BenefitAndPrivacy(val benefitContent : String?, val privacyPolicyContent : String?): AppTermsType()
    object AppTerms : AppTermsType()
}
