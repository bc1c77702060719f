package com.dalvoza.toyotasmartgo.ui.util.defines

import com.dalvoza.toyotasmartgo.R
import app.result.Pair2

sealed class FaEvent private constructor() {

   //---------------------------------------------------------------Home
    data class HomeBanner(val id: String, val url: String, val linkType: String) : FaEvent() {
        private val FA_KEY_ID: String = "ID"
        private val FA_KEY_URL: String = "ClickUrl"
        private val FA_KEY_LINKTYPE: String = "LinkType"

        override fun getEventName(): String {
            return "Home_Banners"
        }

        /**
         * Always three pairs, in this order: ID, ClickUrl, LinkType.
         */
        override fun getEventParameter(): List<Pair2>? = listOf(
            Pair2(FA_KEY_ID, id),
            Pair2(FA_KEY_URL, url),
            Pair2(FA_KEY_LINKTYPE, linkType)
        )
    }

    //---------------------------------------------------------------ForgotPassword
    sealed class ForgotPassword constructor(val name: String, val parameter: Any?) :
        FaEvent() {

        private val FA_KEY_VERIFY_TYPE: String = "VerifyType"
        private val FA_KEY_VERIFY_CODE: String = "VerifyCode"

        override fun getEventName(): String {
            return name
        }

        override fun getEventParameter(): List<Pair2>? {
            // Dispatch is on the runtime class of the parameter, and each subclass has its own
            // nested Param type, so only a matching Param yields a key. A null param, as used by
            // Next, Confirm and Back2LogIn, falls to else and sends no parameters.
            return when (parameter) {
                is VerificationNext.Param -> listOf(Pair2(FA_KEY_VERIFY_TYPE, parameter.verifyType))
                is VerificationCode.Param -> listOf(Pair2(FA_KEY_VERIFY_TYPE, parameter.verifyType))
                is ResendVerificationCode.Param -> listOf(Pair2(FA_KEY_VERIFY_TYPE, parameter.verifyType))
                is ResendVerificationCodeByEmail.Param -> listOf(Pair2(FA_KEY_VERIFY_CODE, parameter.verifyCode))
                else -> null
            }
        }

        object Next : ForgotPassword("ForgotPassword_Next", null)
        object Confirm : ForgotPassword("ForgotPassword_Confirm", null)
        object Back2LogIn : ForgotPassword("Back2LogIn", null)

        /**
         * Each entry holds a string resource ID, not display text.
         */
        enum class VerifyType(val typeResId: Int) {
            ID_NUMBER(R.string.acc_fpReg_tvModeOfRegIDNumberHeader),
            EMAIL(R.string.acc_fpReg_tvModeOfRegEmailHeader),
            INCOMPLETE_MEMBER(R.string.acc_fpReg_tvPwdRetrievalIncompleteDataMember),
            YOXI_MEMBER(R.string.acc_fpReg_tvPwdRetrievalYoxiMember)
        }

        /**
         * A null param, or a verifyType of null, still builds the event; only a null param drops
         * the parameter list.
         */
        data class VerificationNext(val param: Param?) : ForgotPassword("ForgotPassword__Next", param) {
            data class Param(val verifyType: String?)
        }

        data class VerificationCode(val param: Param?) : ForgotPassword("ForgotPassword_VerificationCode", param) {
            data class Param(val verifyType: String?)
        }

        data class ResendVerificationCode(val param: Param?) : ForgotPassword("ForgotPassword_ResendVerificationCode", param) {
            data class Param(val verifyType: String?)
        }

        /**
         * Shares its event name with ResendVerificationCode. The two are told apart only by the
         * key: VerifyCode here, VerifyType there.
         */
        data class ResendVerificationCodeByEmail(val param: Param?) : ForgotPassword("ForgotPassword_ResendVerificationCode", param) {
            data class Param(val verifyCode: String?)
        }
    }

    //---------------------------------------------------------------CarType_Safety
    object CarType_Safety : FaEvent() {
        override fun getEventName(): String {
            return "CarType_Safety"
        }

        /**
         * Returns null rather than an empty list when there are no parameters.
         */
        override fun getEventParameter(): List<Pair2>? {
            return null
        }

    }

    //---------------------------------------------------------------CarInfo_Spec_XXX
    sealed class CarInfo(event: EventNameEnum, param: Spec.Param) : FaEvent() {
        data class Spec(
            val event: EventNameEnum,
            val param: Param
        ) : CarInfo(event, param) {
            data class Param(
                val name: String?, val engineType: String?, val model: String?,
                val price: String?, val cc: String?, val psRpm: String?, val avgConsumption: String?
            )
        }
    }

}
