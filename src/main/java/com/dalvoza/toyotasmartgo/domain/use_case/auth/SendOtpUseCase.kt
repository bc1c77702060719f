/*
 * Asks the API to send a one-time code to a mobile number and turns the reply into a
 * SendOtpResultEntity. buildUseCase reaches the API through the repository viewed as
 * AuthDependencies and wraps the number in a SendOtpRequest. It maps the API's Single with a
 * mapper that also receives those dependencies.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.auth.mapper.AuthDependencies
import app.auth.mapper.SendOtpResultMapper
import app.api.auth.AuthApi as ApiService
import com.dalvoza.toyotasmartgo.data.dto.auth.SendOtpRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.SendOtpResultEntity
import repository.AuthRepository
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class SendOtpUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SendOtpUseCase.Param, SendOtpResultEntity>(errorHandler) {

    data class Param(val mobile: String?)

    override fun buildUseCase(param: Param): ReactiveSingle<SendOtpResultEntity> {
        /**
         * The cast throws ClassCastException unless the repository passed in also implements
         * AuthDependencies, so callers must supply one that does.
         */
        val authDeps = (authRepository as AuthDependencies)
        val mobile = param.mobile
        val consumer = authDeps.firebaseMessaging
        val request = SendOtpRequest(mobile)
        return (consumer.api as ApiService).sendOtp(request).map(SendOtpResultMapper(authDeps))
    }
}
