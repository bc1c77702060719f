/*
 * Closed set of terms variants: object cases carry nothing, class cases carry one nullable url or
 * content string.
 */
package com.dalvoza.toyotasmartgo.domain.entity.terms

import java.io.Serializable

/**
 * Sealed, so a when over TermsType can be exhaustive without an else branch.
 */
sealed class TermsType : Serializable {
    /**
     * Plain classes, not data classes, so two instances with equal url compare unequal.
     */
    class ACTIVITY_TERMS(val url: String?) : TermsType()
    object TERMS_OF_SERVICE : TermsType()
    object PRIVACY_POLICY : TermsType()
    object PERSONAL_DATA : TermsType()
    class MEMBERSHIP_BENEFIT(val content: String?) : TermsType()
    class MEMBERSHIP_PRIVACY(val content: String?) : TermsType()
    object SETTINGS_TERMS_OF_SERVICE : TermsType()
    object SETTINGS_PRIVACY_PRIVACY : TermsType()
    class ORDER_CAR_APPOINTMENT(val url: String?) : TermsType()
    class ORDER_CAR_APPOINTMENT_PERSONAL_INFO_AUTH(val url: String?) : TermsType()
    object TEST_DRIVE_APPOINTMENT : TermsType()
}
