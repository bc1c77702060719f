/*
 * Asks the API to send an SMS code and reduces the reply to Unit, so subscribers learn only
 * whether it worked. buildUseCase copies the three nullable Param fields into a SendSmsOtpRequest
 * in the order phone, use type, code id. It sends the request through the api of the
 * firebaseMessaging member of the AuthDependencies view.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.auth.mapper.AuthDependencies
import app.auth.mapper.SendSmsOtpResultMapper
import kotlin.Unit as EmptyResult
import app.api.auth.AuthApi as ApiService
import com.dalvoza.toyotasmartgo.data.dto.auth.SendSmsOtpRequest
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class SendSmsOtpUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SendSmsOtpUseCase.Param, EmptyResult>(errorHandler) {

    data class Param(
        val mobilePhone: String?,
        val useType: Int?,
        val otpId: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        val authDeps = (authRepository as AuthDependencies)
        val mobilePhone = param.mobilePhone
        val useType = param.useType
        val otpId = param.otpId
        val consumer = authDeps.firebaseMessaging
        val request = SendSmsOtpRequest(mobilePhone, useType, otpId)
        /**
         * SendSmsOtpResultMapper.INSTANCE is one shared object made without arguments, unlike the
         * mappers in the other files that are built with authDeps on each call.
         */
        return (consumer.api as ApiService).sendSmsOtp(request).map(SendSmsOtpResultMapper.INSTANCE)
    }
}
