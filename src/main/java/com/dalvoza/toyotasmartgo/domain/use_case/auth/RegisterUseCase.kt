/*
 * Creates an account by sending the account, password, its confirmation and an OTP ID to the
 * register API call. The reply is converted to a RegisterEntity by a RegisterMapper built around
 * the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as ApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.RegisterMapper
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.RegisterEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository

class RegisterUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<RegisterUseCase.Param, RegisterEntity>(errorHandler) {

    /**
     * The fields go into RegisterRequest in this order with no checks, so a password and
     * confirmation that differ reach the server as given.
     */
    data class Param(
        val account: String?,
        val password: String?,
        val passwordConfirmation: String?,
        val otpId: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<RegisterEntity> {
        val repository = authRepository as AuthRepositoryImpl
        val remoteDataSource = repository.firebaseMessaging
        val requestBody = RegisterRequest(
            param.account,
            param.password,
            param.passwordConfirmation,
            param.otpId
        )
        /**
         * A new mapper is created on every build, so each returned Single maps with its own
         * instance.
         */
        return (remoteDataSource.api as ApiService).register(requestBody)
            .map(RegisterMapper(repository))
    }
}
