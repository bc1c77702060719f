/*
 * Sends an account change, with the OTP code that backs it, to the auth API and reports only
 * completion or failure. The use case class holds the repository and hands each Param to a
 * file-private helper. The helper casts the repository to reach the API, builds the request and
 * maps the response through one shared mapper instance.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as AuthApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.UpdateUserAccountResultMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdateUserAccountRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import kotlin.Unit

class UpdateUserAccountUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<UpdateUserAccountUseCase.Param, Unit>(errorHandler) {
    /**
     * Both fields are nullable and are passed into UpdateUserAccountRequest unchanged and
     * unchecked, in the order account, otpCode.
     */
    data class Param(
        val account: String?,
        val otpCode: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<Unit> =
        updateUserAccount(authRepository, param)


}


private fun updateUserAccount(
    authRepository: AuthRepository,
    param: UpdateUserAccountUseCase.Param
): ReactiveSingle<Unit> {
    // The API is reached through the remote data source of the repository implementation.
    val remoteDataSource = (authRepository as AuthRepositoryImpl).firebaseMessaging
    // The casts above throw ClassCastException unless the repository is an AuthRepositoryImpl and
    // its api is an AuthApiService. map only transforms a success value, so API errors reach the
    // subscriber untouched.
    return (remoteDataSource.api as AuthApiService).updateUserAccount(
        UpdateUserAccountRequest(
            param.account,
            param.otpCode
        )
    ).map(UpdateUserAccountResultMapper.INSTANCE)
}
