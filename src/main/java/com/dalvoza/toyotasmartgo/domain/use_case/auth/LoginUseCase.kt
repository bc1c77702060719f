/*
 * Exchanges an authorization code for a login result. buildUseCase joins the caller's code and
 * member sequence with a stored code verifier in a LoginRequest, calls login on the API reached
 * through the repository, and maps the reply to a LoginEntity with a LoginMapper built around that
 * repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as ApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.LoginMapper
import com.dalvoza.toyotasmartgo.data.dto.auth.LoginRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.LoginEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import app.session.EncryptedPreferenceStore

class LoginUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<LoginUseCase.Param, LoginEntity>(errorHandler) {

    data class Param(
        val authorizationCode: String?,
        val memberSeq: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<LoginEntity> {
        val repository = authRepository as AuthRepositoryImpl
        /**
         * The verifier is read when buildUseCase runs, not when the Single is subscribed, and
         * getString falls back to null when the key is missing. The cast throws ClassCastException
         * unless preferenceManager is an EncryptedPreferenceStore.
         */
        val codeVerifier = (repository.preferenceManager as EncryptedPreferenceStore).preferences
            .getString("codeVerifier", null)
        val authorizationCode = param.authorizationCode
        val memberSeq = param.memberSeq
        val remoteDataSource = repository.firebaseMessaging
        val requestBody = LoginRequest(authorizationCode, memberSeq, codeVerifier)
        return (remoteDataSource.api as ApiService).login(requestBody).map(LoginMapper(repository))
    }
}
