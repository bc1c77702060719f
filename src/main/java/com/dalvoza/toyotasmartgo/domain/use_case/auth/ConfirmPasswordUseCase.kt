package com.dalvoza.toyotasmartgo.domain.use_case.auth

import authapi.AuthApi
import authdata.AuthRepositoryImpl
import authdata.ConfirmPasswordMapper
import authrepository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.ConfirmPasswordRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errorhandling.ErrorHandler
import reactive.ReactiveSingle
import result.EmptyResult

/**
 * Submits a password and succeeds with EmptyResult only.
 */
class ConfirmPasswordUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<ConfirmPasswordUseCase.Param, EmptyResult>(errorHandler) {

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        // ConfirmPasswordMapper is used as a single shared object. Unlike most mappers here, it
        // takes no repository.
        return (repository.dataSource.m as AuthApi).confirmPassword(
            ConfirmPasswordRequest(
                password = param.password
            )
        ).map(ConfirmPasswordMapper)

    }

    /**
     * The password is nullable and is sent unmodified.
     */
    data class Param(val password: String?)
}
