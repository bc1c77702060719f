/*
 * Sends one account value to the checkRegister endpoint. The value is wrapped in a
 * CheckRegisterRequest and sent through the AuthApi at firebaseMessaging.api of the
 * implementation. The reply is mapped to a CheckRegisterEntity by a mapper built with that
 * repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.CheckRegisterMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.CheckRegisterRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.CheckRegisterEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class CheckRegisterUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) :
    ParamSingleUseCase<CheckRegisterUseCase.Param, CheckRegisterEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<CheckRegisterEntity> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        return (repository.firebaseMessaging.api as AuthApi).checkRegister(
            CheckRegisterRequest(
                account = param.account
            )
        ).map(CheckRegisterMapper(repository))
    }

    /**
     * account is nullable and is not validated here, so a null or empty value still goes into the
     * request.
     */
    data class Param(val account: String?)
}
