/*
 * Sends a pseudo ID through the putPseudoId API call, together with the stored device ID and the
 * fixed platform value "android". The reply is then mapped to Unit, so the caller gets no data
 * from the response.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as ApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.PutPseudoIdResultMapper
import com.dalvoza.toyotasmartgo.data.dto.auth.PutPseudoIdRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import kotlin.Unit as EmptyResult
import app.session.EncryptedPreferenceStore

class PutPseudoIdUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<PutPseudoIdUseCase.Param, EmptyResult>(errorHandler) {

    /**
     * pseudoId defaults to null, so Param() builds a request that carries a null pseudo ID.
     */
    data class Param(val pseudoId: String? = null)

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        val repository = authRepository as AuthRepositoryImpl
        /**
         * The device ID is read when buildUseCase runs. The cast throws ClassCastException unless
         * preferenceManager is an EncryptedPreferenceStore.
         */
        val deviceId = (repository.preferenceManager as EncryptedPreferenceStore).getDeviceId()
        val pseudoId = param.pseudoId
        val remoteDataSource = repository.firebaseMessaging
        val requestBody = PutPseudoIdRequest(pseudoId, deviceId, "android")
        return (remoteDataSource.api as ApiService).putPseudoId(requestBody)
            .map(PutPseudoIdResultMapper.INSTANCE)
    }
}
