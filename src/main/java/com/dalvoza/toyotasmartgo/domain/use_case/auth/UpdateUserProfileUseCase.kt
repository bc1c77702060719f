/*
 * Sends new profile details (name, sex, email) to the auth API and reports only completion or
 * failure, as a Single of Unit. The class passes each Param to a file-private helper. The helper
 * casts the repository down to reach the API, wraps Param in UpdateUserProfileRequest and maps the
 * reply with a single shared mapper instance.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as AuthApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.UpdateUserProfileResultMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdateUserProfileRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import kotlin.Unit

class UpdateUserProfileUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<UpdateUserProfileUseCase.Param, Unit>(errorHandler) {
    /**
     * All three fields are nullable and are copied into the request as they are, with no checks
     * here.
     */
    data class Param(
        val name: String?,
        val sex: String?,
        val email: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<Unit> =
        updateUserProfile(authRepository, param)


}

private fun updateUserProfile(
    authRepository: AuthRepository,
    param: UpdateUserProfileUseCase.Param
): ReactiveSingle<Unit> {
    // The API is reached through the remote data source of the repository implementation.
    val remoteDataSource = (authRepository as AuthRepositoryImpl).firebaseMessaging
    // Both casts throw ClassCastException if the repository is not an AuthRepositoryImpl or its
    // api is not an AuthApiService. A failed request skips the map step and arrives as an error.
    return (remoteDataSource.api as AuthApiService).updateUserProfile(
        UpdateUserProfileRequest(
            param.name,
            param.sex,
            param.email
        )
    )
        .map(UpdateUserProfileResultMapper.INSTANCE)
}
