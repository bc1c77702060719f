package com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth

import E5.n_2
import authapi.AuthApi
import authdata.DefaultAuthRepository
import app.auth.mapper.StringResultMapper
import authdomain.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.GetHotaiRedirectUrlRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errors.ErrorHandler
import app.session.EncryptedPreferenceStore

class RedirectHotaiOauthUrlUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<RedirectHotaiOauthUrlUseCase.Param, String>(errorHandler) {

    override fun buildUseCase(param: Param): n_2<String> {
        val repository = authRepository as DefaultAuthRepository
        // Store the redirect page and code verifier before the redirect URL is requested
        val redirectPage = param.redirectPage
        val store = repository.localSource as EncryptedPreferenceStore
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process see both values.
        val editor = store.preferences.edit()
        // A null redirectPage or codeVerifier removes its key rather than storing null.
        editor.putString("hotaiLoginFeature", redirectPage)
        editor.apply()
        val codeVerifier = param.codeVerifier
        val editor2 = store.preferences.edit()
        editor2.putString("codeVerifier", codeVerifier)
        editor2.apply()
        val codeChallenge = param.codeChallenge
        val codeChallengeMethod = param.codeChallengeMethod
        val deviceName = param.deviceName
        val deviceId = param.deviceId
        val remote = repository.remoteSource
        // Only the PKCE challenge and method go to the server; the verifier stays on the device
        // for the later token exchange.
        val request = GetHotaiRedirectUrlRequest(codeChallenge, codeChallengeMethod, deviceName, deviceId)
        return (remote.m as AuthApi).getHotaiRedirectUrl(request).c(StringResultMapper.REDIRECT_URL)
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
