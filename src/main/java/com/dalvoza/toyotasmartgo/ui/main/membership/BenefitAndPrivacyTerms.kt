package com.dalvoza.toyotasmartgo.ui.main.membership

/** 會員權益條款&隱私權政策設置 */
data class BenefitAndPrivacyTerms(
    var benefitVersion: String? = null,
    var privacyVersion: String? = null,
    var benefitContent: String? = null,
    var privacyContent: String? = null,
)
