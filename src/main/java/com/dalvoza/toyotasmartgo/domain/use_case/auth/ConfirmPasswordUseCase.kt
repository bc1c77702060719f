package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.ConfirmPasswordResultMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.ConfirmPasswordRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import kotlin.Unit as EmptyResult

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
        // ConfirmPasswordResultMapper is used as a single shared object. Unlike most mappers here, it
        // takes no repository.
        return (repository.firebaseMessaging.api as AuthApi).confirmPassword(
            ConfirmPasswordRequest(
                password = param.password
            )
        ).map(ConfirmPasswordResultMapper.INSTANCE)

    }

    /**
     * The password is nullable and is sent unmodified.
     */
    data class Param(val password: String?)
}
