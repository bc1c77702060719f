/*
 * Submits an OTP for validation. The phone, the type and the value are packed into one
 * OtpValidationRequest and sent through validateOtp on the AuthApi at firebaseMessaging.api. The
 * reply is reduced to a single String by a shared mapper instance.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.OtpIdMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.OtpValidationRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class GetOtpValidationUseCase(private val authRepository: AuthRepository,
                              errorHandler: ErrorHandler) : ParamSingleUseCase<GetOtpValidationUseCase.Param, String>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<String> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        return (repository.firebaseMessaging.api as AuthApi).validateOtp(
            OtpValidationRequest(
                mobilePhone = param.mobilePhone,
                type = param.type,
                value = param.value
            )
        ).map(OtpIdMapper.INSTANCE)
    }

    /**
     * type is an Int while value is a String. All three fields may be null and are passed into the
     * request unchanged.
     */
    data class Param(val mobilePhone: String?, val type: Int?, val value: String?)
}
