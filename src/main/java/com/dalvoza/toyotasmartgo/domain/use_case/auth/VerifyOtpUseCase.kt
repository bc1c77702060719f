/*
 * Verifies a mobile number against the auth API and turns the reply into a VerifyOtpResultEntity.
 * The use case forwards each Param to a file-private helper. The helper casts the repository to
 * its implementation, calls the API with a VerifyOtpRequest and maps the response. Unlike the
 * update use cases, it builds a fresh mapper on every call and gives that mapper the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as AuthApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.VerifyOtpResultMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.VerifyOtpRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.VerifyOtpResultEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class VerifyOtpUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<VerifyOtpUseCase.Param, VerifyOtpResultEntity>(errorHandler) {
    /**
     * mobile_code defaults to null, so a caller that passes only mobile sends a request whose code
     * field is null.
     */
    data class Param(
        val mobile: String?,
        val mobile_code: Int? = null
    )

    override fun buildUseCase(param: Param): ReactiveSingle<VerifyOtpResultEntity> =
        verifyOtp(authRepository, param)


}

private fun verifyOtp(
    authRepository: AuthRepository,
    param: VerifyOtpUseCase.Param
): ReactiveSingle<VerifyOtpResultEntity> {
    // The API is reached through the remote data source of the repository implementation.
    val repository = authRepository as AuthRepositoryImpl
    // The cast above throws ClassCastException for any other AuthRepository implementation. The
    // same repository object is reused below as the mapper's argument.
    val remoteDataSource = repository.firebaseMessaging
    return (remoteDataSource.api as AuthApiService).verifyOtp(
        VerifyOtpRequest(
            param.mobile,
            param.mobile_code
        )
    ).map(VerifyOtpResultMapper(repository))
}
