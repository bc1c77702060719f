/*
 * Calls getHidingEmail on the AuthApi reached through firebaseMessaging.api, with the mobile
 * number from Param as a named argument. The reply is mapped to a HidingEmailEntity by a mapper
 * built with the repository implementation.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.HidingEmailMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.entity.auth.HidingEmailEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class GetHidingEmailUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetHidingEmailUseCase.Param, HidingEmailEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<HidingEmailEntity> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        return (repository.firebaseMessaging.api as AuthApi).getHidingEmail(
            mobile = param.mobile
        ).map(
            HidingEmailMapper(repository)
        )
    }

    /**
     * The field here is named mobile, while GetEmailUseCase uses mobilePhone. It is nullable and
     * is passed on unchecked.
     */
    data class Param(val mobile: String?)
}
