/*
 * Checks a code the user received by SMS against the server and maps the reply to an
 * SmsOtpValidationEntity. buildUseCase packs phone, code and use type into an
 * SmsOtpValidationRequest in that order. It calls validateSmsOtp on the api behind the
 * firebaseMessaging member of the AuthDependencies view and maps with a mapper given those
 * dependencies.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.auth.mapper.AuthDependencies
import app.auth.mapper.SmsOtpValidationMapper
import app.api.auth.AuthApi as ApiService
import com.dalvoza.toyotasmartgo.data.dto.auth.SmsOtpValidationRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.SmsOtpValidationEntity
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class SmsOtpValidationUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SmsOtpValidationUseCase.Param, SmsOtpValidationEntity>(errorHandler) {

    data class Param(
        val mobilePhone: String?,
        val otpCode: String?,
        val useType: Int?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<SmsOtpValidationEntity> {
        val authDeps = (authRepository as AuthDependencies)
        val mobilePhone = param.mobilePhone
        val otpCode = param.otpCode
        val useType = param.useType
        val consumer = authDeps.firebaseMessaging
        /**
         * Here the use type comes last, while SendSmsOtpRequest takes it second, so the positional
         * arguments must follow each request's own constructor.
         */
        val request = SmsOtpValidationRequest(mobilePhone, otpCode, useType)
        return (consumer.api as ApiService).validateSmsOtp(request)
            .map(SmsOtpValidationMapper(authDeps))
    }
}
