/*
 * Starts the Hotai OAuth login by saving the PKCE code verifier and the return page locally, then
 * asking the auth API for a redirect URL. buildUseCase writes both values to the encrypted store's
 * preferences. It builds a GetHotaiRedirectUrlRequest from the challenge and device fields, and
 * maps the reply to a String with StringResultMapper.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth

import io.reactivex.rxjava3.core.Single
import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies as DefaultAuthRepository
import app.auth.mapper.StringResultMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.GetHotaiRedirectUrlRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import app.session.EncryptedPreferenceStore

class RedirectHotaiOauthUrlUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<RedirectHotaiOauthUrlUseCase.Param, String>(errorHandler) {

    override fun buildUseCase(param: Param): Single<String> {
        val repository = authRepository as DefaultAuthRepository
        // Store the redirect page and code verifier before the redirect URL is requested
        val redirectPage = param.redirectPage
        val store = repository.preferenceManager as EncryptedPreferenceStore
        val editor = store.preferences.edit()
        // These writes run as soon as buildUseCase is called, not on subscription, so they persist
        // even if the Single is never subscribed; a null value removes the key instead of storing
        // one.
        editor.putString("hotaiLoginFeature", redirectPage)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads see the value without blocking.
        editor.apply()
        val codeVerifier = param.codeVerifier
        val editor2 = store.preferences.edit()
        editor2.putString("codeVerifier", codeVerifier)
        editor2.apply()
        val codeChallenge = param.codeChallenge
        val codeChallengeMethod = param.codeChallengeMethod
        val deviceName = param.deviceName
        val deviceId = param.deviceId
        val remote = repository.firebaseMessaging
        val request = GetHotaiRedirectUrlRequest(codeChallenge, codeChallengeMethod, deviceName, deviceId)
        return (remote.api as AuthApi).getHotaiRedirectUrl(request).map(StringResultMapper.INSTANCE)
    }

    data class Param(
        val clientId: String?,
        val codeVerifier: String?,
        val codeChallenge: String?,
        val codeChallengeMethod: String?,
        val redirectUri: String?,
        val redirectPage: String?,
        val deviceName: String?,
        val deviceId: String?
    )
}
