/*
 * Calls getEmail on the AuthApi with the mobile phone from Param. The phone is passed as a named
 * argument, not wrapped in a request object. The reply is mapped to a GetEmailEntity by a mapper
 * that receives the repository implementation.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.GetEmailMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetEmailEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class GetEmailUseCase(private val authRepository: AuthRepository,
                      errorHandler: ErrorHandler) : ParamSingleUseCase<GetEmailUseCase.Param, GetEmailEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<GetEmailEntity> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        return (repository.firebaseMessaging.api as AuthApi).getEmail(
            mobilePhone = param.mobilePhone
        ).map(
            GetEmailMapper(repository)
        )
    }

    /**
     * mobilePhone may be null and is forwarded unchanged.
     */
    data class Param(val mobilePhone: String?)
}
