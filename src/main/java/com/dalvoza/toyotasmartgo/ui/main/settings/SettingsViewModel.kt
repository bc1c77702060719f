/*
 * Backs the settings screen with sign-in state, the user profile, redirect URLs for OAuth sign-in
 * and account modification, and a screenshot preference. Each remote action first emits
 * FullscreenLoading, then subscribes through sub, adds the subscription to compositeDisposable and
 * posts the result to a LiveData. checkSignIn chains into the profile fetch when the user is
 * signed in. The screenshot flag is read once in init, and the setter only writes the preference.
 * Every preference access casts preferenceManager to EncryptedPreferenceStore, which throws
 * ClassCastException for any other implementation.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings

import android.content.SharedPreferences
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.session.EncryptedPreferenceStore
import app.session.PreferenceManager

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetUserProfileEntity
import com.dalvoza.toyotasmartgo.domain.entity.hotai_oauth.RedirectHotaiModifyUrlEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LogoutUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RedirectHotaiModifyUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import com.dalvoza.toyotasmartgo.ui.main.membership.sign_up.RegisterProfile

class SettingsViewModel(
    private val state: SavedStateHandle,
    private val checkSignInUseCase: CheckSignInUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase,
    private val redirectHotaiModifyUrlUseCase: RedirectHotaiModifyUrlUseCase,
    private val preferenceManager: PreferenceManager,
) : BaseViewModel(state) {


    private val _isSignIn = MutableLiveData<Boolean>(false)
    fun isSignIn(): LiveData<Boolean> = _isSignIn

    private val _registerProfile = MutableLiveData<RegisterProfile?>(null)
    val registerProfile: LiveData<RegisterProfile?> = _registerProfile

    private val _redirectHotaiOathUrl = MutableLiveData<String?>(null)
    val redirectHotaiOathUrl : LiveData<String?> = _redirectHotaiOathUrl

    private val _redirectHotaiModifyUrl = MutableLiveData<String?>(null)
    val redirectHotaiModifyUrl : LiveData<String?> = _redirectHotaiModifyUrl

    private val _isScreenshotEnabled = MutableLiveData<Boolean?>(false)
    fun isScreenshotEnabled() : LiveData<Boolean?> = _isScreenshotEnabled

    init {
        // Reads the "screenshotConfig" key, the same key setScreenshotConfig writes, and defaults
        // to false when it is absent.
        _isScreenshotEnabled.setValue(
            (preferenceManager as EncryptedPreferenceStore).preferences.getBoolean("screenshotConfig", false)
        )

    }

    private fun updateUserInfo() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // Maps the profile entity into RegisterProfile, with the account value going into phone.
        // If the entity is null, every field becomes null. postValue allows the callback to run on
        // any thread.
        compositeDisposable.add(getUserProfileUseCase.invoke().sub<GetUserProfileEntity>(onSuccess = {
            val registerProfile = RegisterProfile(
               name = it?.name,
               email = it?.email,
               birthday = it?.birthday,
               sex = it?.sex,
               idNumber = it?.idNumber,
               phone = it?.account,
            )
            _registerProfile.postValue(registerProfile)
        }))
    }

    fun checkSignIn() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // The profile is fetched only when the check yields true. A false or null result leaves
        // registerProfile at its previous value.
        compositeDisposable.add(checkSignInUseCase.invoke().sub<Boolean>(onSuccess = {
            _isSignIn.postValue(it)
            if(it == true) updateUserInfo()
        }))
    }
    // 登出
    fun signOut() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // Only isSignIn is reset here; registerProfile keeps the last loaded profile.
        compositeDisposable.add(logoutUseCase.invoke().sub<Unit>(onSuccess = {
            _isSignIn.postValue(false)
        }))
    }

    fun redirectHotaiOauthUrl() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // The verifier, 42 as the length argument, and its derived challenge are both passed to
        // the use case with method S256. The view model does not keep the verifier after this
        // call.
        val codeVerifier = HotaiOauthManager.codeVerifier(42)
        val codeChallenge = HotaiOauthManager.codechallenge(codeVerifier)
        compositeDisposable.add(redirectHotaiOauthUrlUseCase.invoke(
            RedirectHotaiOauthUrlUseCase.Param(
                clientId = "YOUR_CLIENT_ID", // 寫死
                codeVerifier = codeVerifier,
                codeChallenge = codeChallenge,
                codeChallengeMethod = "S256",
                redirectUri = "exampleapp://auth_callback.example", // 寫死
                redirectPage = "Home", // 寫死
                deviceName = Build.MODEL,
                deviceId = (preferenceManager as EncryptedPreferenceStore).getDeviceId())
        ).sub<String>(onSuccess = {
            _redirectHotaiOathUrl.postValue(it)
        }))
    }

    fun redirectHotaiModifyUrl() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // Posts null when the entity itself is null.
        compositeDisposable.add(redirectHotaiModifyUrlUseCase.invoke().sub<RedirectHotaiModifyUrlEntity>(onSuccess = {
            _redirectHotaiModifyUrl.postValue(it?.modifyRedirectUri)
        }))
    }

    // 設置愛車入口
    fun setFavoriteCarEntrance(entrance: String) {
        (preferenceManager as EncryptedPreferenceStore).setFavoriteCarEntrance(entrance)
    }
    /**
     * apply writes asynchronously. isScreenshotEnabled is not updated here, so observers of this
     * instance keep the value read in init.
     */
    fun setScreenshotConfig(enable:Boolean){
        val editor: SharedPreferences.Editor =
            (preferenceManager as EncryptedPreferenceStore).preferences.edit()
        editor.putBoolean("screenshotConfig", enable)
        editor.apply()
    }
}
