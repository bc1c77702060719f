package com.dalvoza.toyotasmartgo.domain.use_case.auth

import authapi.AuthApi
import authdata.AuthRepositoryImpl
import app.auth.mapper.OtpIdMapper
import authrepository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.OtpValidationRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errorhandling.ErrorHandler
import reactive.ReactiveSingle

/**
 * Validates an OTP and emits the String that OtpIdMapper extracts from the reply.
 */
class GetOtpValidationUseCase(private val authRepository: AuthRepository,
                              errorHandler: ErrorHandler) : ParamSingleUseCase<GetOtpValidationUseCase.Param, String>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<String> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        // Throws ClassCastException unless the repository is AuthRepositoryImpl with an AuthApi
        // data source.
        return (repository.dataSource.m as AuthApi).validateOtp(
            OtpValidationRequest(
                mobilePhone = param.mobilePhone,
                type = param.type,
                value = param.value
            )
        ).map(OtpIdMapper)
    }

    /**
     * Type is an Int while value is a String. All three fields are nullable and sent unchecked.
     */
    data class Param(val mobilePhone: String?, val type: Int?, val value: String?)
}
