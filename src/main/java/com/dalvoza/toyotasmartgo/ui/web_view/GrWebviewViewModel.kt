/*
 * Builds a PKCE authorization request from a verifier, its derived challenge, the S256 method, a
 * redirect URI, the device model and the stored device ID. It asks RedirectHotaiOauthUrlUseCase
 * for the redirect URL and publishes the result through redirectHotaiOathUrl for the screen to
 * observe.
 */
package com.dalvoza.toyotasmartgo.ui.web_view

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import app.session.EncryptedPreferenceStore
import app.session.PreferenceManager

class GrWebviewViewModel(
    private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase,
    private val preferenceManager: PreferenceManager,
    private val state: SavedStateHandle
) : BaseViewModel(state) {
    private val _redirectHotaiOathUrl = MutableLiveData<String>()
    val redirectHotaiOathUrl: LiveData<String> = _redirectHotaiOathUrl

    fun startOauth() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val codeVerifier = HotaiOauthManager.codeVerifier(42)
        val codeChallenge = HotaiOauthManager.codechallenge(codeVerifier)
        val param = RedirectHotaiOauthUrlUseCase.Param(
            "YOUR_CLIENT_ID",
            codeVerifier,
            codeChallenge,
            "S256",
            "exampleapp://auth_callback.example",
            "Home",
            Build.MODEL,
            (preferenceManager as EncryptedPreferenceStore).getDeviceId()
        )
        // Tracking the subscription in compositeDisposable lets it be disposed along with the view
        // model's other work.
        compositeDisposable.add(
            redirectHotaiOauthUrlUseCase.invoke(param).sub<String> {
                _redirectHotaiOathUrl.value = it
            }
        )
    }
}
