/*
 * Backs the site-info screen. The selected SiteVo lives in SavedStateHandle, so it is restored
 * when the process is recreated. On creation the model checks sign-in and loads the location
 * announcement. On request it builds a PKCE OAuth redirect URL. Every Rx call is added to
 * compositeDisposable. Only successful results are written, either to LiveData the view observes
 * or to the isSignIn flag.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.session.EncryptedPreferenceStore
import app.session.PreferenceManager

import com.dalvoza.toyotasmartgo.domain.entity.location_announcement.GetLocationAnnouncementEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteVo

class SiteInfoViewModel(
	private val state: SavedStateHandle,
	private val checkSignInUseCase: CheckSignInUseCase,
	private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase,
	private val getLocationAnnouncementUseCase: GetLocationAnnouncementUseCase,
	private val preferenceManager: PreferenceManager,
) : BaseViewModel(state) {
	/**
	 * Bound to the "siteVo" saved-state key, so values assigned here are restored along with the
	 * saved state.
	 */
	val siteVo: MutableLiveData<SiteVo> = state.getLiveData("siteVo")
	
	/**
	 * Stays null until checkSignIn succeeds, so null means the sign-in state is unknown, not
	 * signed out.
	 */
	var isSignIn: Boolean? = null
	
	private val _redirectHotaiOathUrl = MutableLiveData<String?>(null)
	val redirectHotaiOathUrl: LiveData<String?> = _redirectHotaiOathUrl
	
	private val _locationAnnouncement = MutableLiveData<GetLocationAnnouncementEntity?>(null)
	val locationAnnouncement: LiveData<GetLocationAnnouncementEntity?> = _locationAnnouncement
	
	init {
		checkSignIn()
		loadLocationAnnouncement()
	}
	
	fun checkSignIn() {
		compositeDisposable.add(
			checkSignInUseCase()
				.sub<Boolean>(onSuccess = { isSignIn = it })
		)
	}
	
	fun redirectHotaiOauthUrl() {
		// Published before the request starts so the view shows a loader while the URL is fetched.
		viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
		// Builds a PKCE pair: the challenge is derived from this verifier and declared below with
		// method S256.
		val codeVerifier = HotaiOauthManager.codeVerifier(42)
		val codechallenge = HotaiOauthManager.codechallenge(codeVerifier)
		// The device ID comes from casting preferenceManager to EncryptedPreferenceStore. Any
		// other implementation makes this call throw ClassCastException.
		compositeDisposable.add(redirectHotaiOauthUrlUseCase(
			RedirectHotaiOauthUrlUseCase.Param(
				clientId = "YOUR_CLIENT_ID",
				codeVerifier = codeVerifier,
				codeChallenge = codechallenge,
				codeChallengeMethod = "S256",
				redirectUri = "exampleapp://auth_callback.example",
				redirectPage = "TestDriveAppointment",
				deviceName = Build.MODEL,
				deviceId = (preferenceManager as EncryptedPreferenceStore).deviceId
			)
		).sub<String>(onSuccess = { _redirectHotaiOathUrl.value = it }))
	}
	
	private fun loadLocationAnnouncement() {
		compositeDisposable.add(
			getLocationAnnouncementUseCase()
				.sub<GetLocationAnnouncementEntity>(onSuccess = { _locationAnnouncement.value = it })
		)
	}
}
