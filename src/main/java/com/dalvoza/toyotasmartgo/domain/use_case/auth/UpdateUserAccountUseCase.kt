package com.dalvoza.toyotasmartgo.domain.use_case.auth

import authapi.AuthApiService
import authdata.AuthRepositoryImpl
import authdata.UpdateUserAccountResultMapper
import authrepository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdateUserAccountRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errors.ErrorHandler
import reactive.ReactiveSingle
import app.result.Unit

/**
 * Sends the account change and its OTP code to the auth API. Null fields are passed into the
 * request unchanged.
 */
class UpdateUserAccountUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<UpdateUserAccountUseCase.Param, Unit>(errorHandler) {
    data class Param(
        val account: String?,
        val otpCode: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<Unit> =
        updateUserAccount(authRepository, param)


}


/**
 * Both casts run when buildUseCase is called, so any other repository type throws
 * ClassCastException before a request exists.
 */
private fun updateUserAccount(
    authRepository: AuthRepository,
    param: UpdateUserAccountUseCase.Param
): ReactiveSingle<Unit> {
    // The API is reached through the remote data source of the repository implementation.
    val remoteDataSource = (authRepository as AuthRepositoryImpl).remoteDataSource
    return (remoteDataSource.m as AuthApiService).updateUserAccount(
        UpdateUserAccountRequest(
            param.account,
            param.otpCode
        )
    ).map(UpdateUserAccountResultMapper)
}
