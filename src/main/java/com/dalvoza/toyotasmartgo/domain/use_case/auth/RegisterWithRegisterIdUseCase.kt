/*
 * Links a register ID to this device. buildUseCase reads the stored device ID, builds a
 * RegisterWithRegisterIdRequest with the platform value "android", calls registerWithRegisterId,
 * and maps the reply to Unit through a shared mapper instance.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as ApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.RegisterWithRegisterIdResultMapper
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterWithRegisterIdRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import kotlin.Unit as EmptyResult
import app.session.EncryptedPreferenceStore

class RegisterWithRegisterIdUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<RegisterWithRegisterIdUseCase.Param, EmptyResult>(errorHandler) {

    /**
     * registerId is a non-null Long, so callers must always supply a value.
     */
    data class Param(val registerId: Long)

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        val repository = authRepository as AuthRepositoryImpl
        val deviceId = (repository.preferenceManager as EncryptedPreferenceStore).getDeviceId()
        val registerId = param.registerId
        val remoteDataSource = repository.firebaseMessaging
        /**
         * The argument order differs from PutPseudoIdRequest: the device ID comes first here, then
         * registerId, then the platform.
         */
        val requestBody = RegisterWithRegisterIdRequest(deviceId, registerId, "android")
        return (remoteDataSource.api as ApiService).registerWithRegisterId(requestBody)
            .map(RegisterWithRegisterIdResultMapper.INSTANCE)
    }
}
