/*
 * Changes the account password by sending the old password, the new password and its confirmation
 * to the API in one UpdatePasswordRequest, and reduces the reply to Unit. Nothing here checks that
 * the new password and the confirmation match. All three values, nulls included, go into the
 * request unchanged.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.auth.mapper.AuthDependencies
import app.auth.mapper.UpdatePasswordResultMapper
import kotlin.Unit as EmptyResult
import app.api.auth.AuthApi as ApiService
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdatePasswordRequest
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class UpdatePasswordUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<UpdatePasswordUseCase.Param, EmptyResult>(errorHandler) {

    data class Param(
        val oldPassword: String?,
        val newPassword: String?,
        val newPasswordConfirmation: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        val authDeps = (authRepository as AuthDependencies)
        val oldPassword = param.oldPassword
        val newPassword = param.newPassword
        val newPasswordConfirmation = param.newPasswordConfirmation
        val consumer = authDeps.firebaseMessaging
        val request = UpdatePasswordRequest(oldPassword, newPassword, newPasswordConfirmation)
        /**
         * A failed call arrives as the Single's error and map is skipped, so the mapper sees only
         * successful replies.
         */
        return (consumer.api as ApiService).updatePassword(request).map(UpdatePasswordResultMapper.INSTANCE)
    }
}
