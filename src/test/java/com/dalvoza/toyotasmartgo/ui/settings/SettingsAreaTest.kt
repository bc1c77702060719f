package com.dalvoza.toyotasmartgo.ui.settings

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClientHolder
import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies
import app.session.DefaultFactories
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetGroupAppsUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LogoutUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RedirectHotaiModifyUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsViewModel
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetMemberTermsUserCase
import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetRedeemGiftUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.settings.SaveRedeemGiftUseCase
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesViewModel
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListViewModel
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import handler.ErrorHandlerImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import settingsdata.SettingsRepositoryImpl
import stubs.server.StandInServer

/**
 * The settings tab's member pages, from their view models through the auth API to the stand-in server (answers
 * on the calling thread, as the view models set their LiveData where the answer arrives).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsAreaTest {
    private lateinit var server: StandInServer
    private val gson = Gson()

    @Before
    fun start() {
        server = StandInServer.start(0)
    }

    @After
    fun stop() = server.stop()

    private fun auth(): AuthDependencies {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AuthApi::class.java)
        val m = DefaultFactories()
        return AuthDependencies(
            EncryptedPreferenceStore(context, gson), ApiClientHolder(api), m, m, m, m, m, m, m, m, m, m,
            FirebaseAnalytics.getInstance(context), m, m, m, m, m
        )
    }

    /** S8: the benefits and privacy texts the terms rows open are the server's member terms. */
    @Test
    fun membershipTermsCarryTheServersBenefitsAndPrivacyTexts() {
        val terms = server.store.seed.getAsJsonObject("terms")
        val viewModel = MembershipTermsListViewModel(SavedStateHandle(), GetMemberTermsUserCase(auth(), ErrorHandlerImpl(gson)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(terms.get("memberBenefits").asString, viewModel.terms?.benefitContent)
        assertEquals(terms.get("privacyPolicy").asString, viewModel.terms?.privacyContent)
    }

    /** S7: the group member services grid lists the server's group apps. */
    @Test
    fun memberServicesListTheGroupApps() {
        val viewModel = MemberServicesViewModel(SavedStateHandle(), GetGroupAppsUseCase(auth(), ErrorHandlerImpl(gson)))
        shadowOf(Looper.getMainLooper()).idle()

        val android = server.store.seed.getAsJsonArray("groupApps").map { it.asJsonObject }
            .filter { it.get("platform").asString == "android" }.sortedBy { it.get("sort").asInt }
        assertTrue(android.isNotEmpty())
        assertEquals(android.map { it.get("name").asString }, viewModel.groupApps.value!!.map { it.name })
    }

    private fun settings(auth: AuthDependencies): SettingsViewModel {
        val h = ErrorHandlerImpl(gson)
        return SettingsViewModel(
            SavedStateHandle(), CheckSignInUseCase(auth, h), LogoutUseCase(auth, h), GetUserProfileUseCase(auth, h),
            RedirectHotaiOauthUrlUseCase(auth, h), RedirectHotaiModifyUrlUseCase(auth, h), auth.preferenceManager
        )
    }

    /** S2: the screenshot switch's choice is kept and shown again by the next settings tab. */
    @Test
    fun screenshotChoiceIsKept() {
        val auth = auth()
        assertEquals(false, settings(auth).isScreenshotEnabled().value)
        settings(auth).setScreenshotConfig(true)
        assertEquals(true, settings(auth).isScreenshotEnabled().value)
    }

    /** S9: a gift link that the redeem-gift app link saved is listed, with its date, by the redeemed-gift page. */
    @Test
    fun savedRedeemGiftIsListed() {
        val repository = SettingsRepositoryImpl(auth().preferenceManager)
        val gift = Pair("https://cdn.example/gift/7", "2030/01/02")
        SaveRedeemGiftUseCase(repository, ErrorHandlerImpl(gson)).invoke(SaveRedeemGiftUseCase.Param(gift)).blockingGet()
        val viewModel = RedeemGiftListViewModel(SavedStateHandle(), GetRedeemGiftUseCase(repository, ErrorHandlerImpl(gson)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(gift), viewModel.redeemGiftList.value)
    }
}
