/*
 * Resets a password by sending the account, new password, confirmation and OTP ID to the
 * resetPassword API call. The reply is mapped to Unit, so the caller receives no data from the
 * response.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as ApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.ResetPasswordResultMapper
import com.dalvoza.toyotasmartgo.data.dto.auth.ResetPasswordRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import kotlin.Unit as EmptyResult

class ResetPasswordUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<ResetPasswordUseCase.Param, EmptyResult>(errorHandler) {

    /**
     * Has the same fields as RegisterUseCase.Param, but the request goes to a different endpoint
     * and the result carries no entity.
     */
    data class Param(
        val account: String?,
        val password: String?,
        val passwordConfirmation: String?,
        val otpId: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        /**
         * The cast throws ClassCastException when authRepository is not an AuthRepositoryImpl.
         */
        val repository = authRepository as AuthRepositoryImpl
        val remoteDataSource = repository.firebaseMessaging
        val requestBody = ResetPasswordRequest(
            param.account,
            param.password,
            param.passwordConfirmation,
            param.otpId
        )
        return (remoteDataSource.api as ApiService).resetPassword(requestBody)
            .map(ResetPasswordResultMapper.INSTANCE)
    }
}
