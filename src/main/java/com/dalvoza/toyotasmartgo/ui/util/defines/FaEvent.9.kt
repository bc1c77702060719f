package com.dalvoza.toyotasmartgo.ui.util.defines

import app.result.Pair2

/**
 * 常量編寫：
 * ＜名稱 + 內容＞
 * 名稱：頁面名字
 * 內容：點擊的區域詳細
 */
sealed class FaEvent() {

    //#region 設定
    sealed class Settings(name: String, parameter: Any? = null) : FaEvent() {

        object MoreNotLoginYet : Settings("More_NotLoginYet")

        object MoreMemberBenefits : Settings("More_MemberBenefits")
        object MoreMemberBenefitsTerms : Settings("More_MemberBenefits_Terms")
        object MoreMemberBenefitsPrivacy : Settings("More_MemberBenefits_Privacy")

        object MoreNotification : Settings("More_Notification")

        data class NotificationIsRead(val param: Param?) : Settings("Notification_IsRead", param) {
            data class Param(val title: String?)
        }

        object MorePayment : Settings("More_Payment")

        data class PaymentBookingIsRead(val param: Param?) : Settings("PaymentBooking_IsRead", param) {
            data class Param(val orderId: String?, val carName: String?, val color: String?, val status: String?, val price: String?)
        }

        object MoreReservation : Settings("More_Reservation")

        object MoreQA : Settings("More_QA")

        object MorePersonInfo : Settings("More_PersonInfo")

        object MorePersonInfoPassword : Settings("More_PersonInfo_Password")
        object MorePersonInfoPasswordOld : Settings("More_PersonInfo_Password_Old")
        object MorePersonalInfoPasswordNew : Settings("More_PersonalInfo_Password_New")

        object MorePersonInfoAccount : Settings("More_PersonInfo_Account")
        object MorePersonInfoAccountVerification : Settings("More_PersonInfo_Account_Verification")
        object MorePersonInfoAccountSend : Settings("More_PersonInfo_Account_Send")
        object MorePersonInfoAccountNext : Settings("More_PersonInfo_Account_Next")
        object MorePersonInfoAccountBack2LogIn : Settings("More_PersonInfo_Account_Back2LogIn")

        object MorePersonInfoDelete : Settings("More_PersonInfo_Delete")
        object MorePersonInfoConfirm : Settings("More_PersonInfo_Confirm")

        object MoreLogOutConfirm : Settings("More_LogOut_Confirm")

        object TermsPrivacyAgreement : Settings("Terms_Privacy_agreement")
        // #endregion 設定
    }

    // #region 註冊
    sealed class SignUp(val name: String, val parameter: Any? = null) : FaEvent() {

        object Start : SignUp("SignUp_Start")

        object LogIn : SignUp("SignUp_LogIn")

        object More : SignUp("SignUp_More")
        object VerificationCode : SignUp("SignUp_VerificationCode")

        object VerificationCodeNext : SignUp("SignUp_VerificationCode_Next")

        object SetPasswordNext : SignUp("SignUp_SetPassword_Next")

        /**
         * Done(null) passes a null parameter, so it falls through to the else branch and reports
         * no parameters at all.
         */
        data class Done(val param: Param?) : SignUp("SignUp_Done", param) {
            data class Param(val email: String?)
        }

        object ResendVerificationCode : SignUp("SignUp_Resend_VerificationCode")

        /**
         * Reports the constructor string, so Done gives "SignUp_Done" whatever its email.
         */
        override fun getEventName(): String = name

        /**
         * Only Done carries a Param. A null email is still sent under the email key, while every
         * other SignUp event reports null.
         */
        override fun getEventParameter(): List<Pair2>? = when (parameter) {
            is Done.Param -> listOf(Pair2(FA_KEY_EMAIL, parameter.email))
            else -> null
        }

        private val FA_KEY_EMAIL = "email"
    }
    // #endregion 註冊

    sealed class Site(val name: String, val parameter: Any? = null) : FaEvent() {
        object LocationBZ4XShowroom : Site("Location_bZ4XShowroom")

        data class InfoParam(val name: String?, val address: String?, val phone: String?)

        override fun getEventName(): String = name

        /**
         * Matching is on the parameter's class, so the reported keys depend on which Param type
         * was passed. Any other type, or no parameter, gives null rather than an empty list.
         */
        override fun getEventParameter(): List<Pair2>? = when (parameter) {
            is LocationSearchWords.Param -> listOf(Pair2(FA_KEY_KEYWORD, parameter.keyword))
            is LocationLists.Param -> {
                // The distance is reported with a "KM" suffix when present
                val distance = if (parameter.distance != null) "${parameter.distance}KM" else null
                // A distance of 3.5 becomes "3.5KM". When distance is null the Name pair is still
                // sent, paired with a null Distance.
                listOf(Pair2(FA_KEY_NAME, parameter.name), Pair2(FA_KEY_DISTANCE, distance))
            }
            else -> null
        }

        /**
         * These keys are capitalised, unlike the SignUp email key, and are sent exactly as
         * written.
         */
        private val FA_KEY_KEYWORD = "Keyword"

        private val FA_KEY_NAME = "Name"
        private val FA_KEY_DISTANCE = "Distance"

    }
}
