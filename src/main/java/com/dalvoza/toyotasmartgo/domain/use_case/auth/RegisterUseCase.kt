package com.dalvoza.toyotasmartgo.domain.use_case.auth

import api.ApiService
import authdata.AuthRepositoryImpl
import app.auth.mapper.RegisterMapper
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.RegisterEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errors.ErrorHandler
import reactive.ReactiveSingle
import repository.AuthRepository

class RegisterUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<RegisterUseCase.Param, RegisterEntity>(errorHandler) {

    data class Param(
        val account: String?,
        val password: String?,
        val passwordConfirmation: String?,
        val otpId: String?
    )

    /**
     * The password and its confirmation are sent as given. No match or null check happens before
     * the request.
     */
    override fun buildUseCase(param: Param): ReactiveSingle<RegisterEntity> {
        val repository = authRepository as AuthRepositoryImpl
        val remoteDataSource = repository.remoteDataSource
        /**
         * These fields are positional. Swapping password and passwordConfirmation would still
         * compile because both are String?.
         */
        val requestBody = RegisterRequest(
            param.account,
            param.password,
            param.passwordConfirmation,
            param.otpId
        )
        return (remoteDataSource.apiService as ApiService).register(requestBody)
            .map(RegisterMapper(repository))
    }
}
