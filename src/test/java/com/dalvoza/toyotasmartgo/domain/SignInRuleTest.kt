/*
 * Checks the sign-in rule with a real EncryptedPreferenceStore inside AuthDependencies; the
 * constructor's other arguments are null, apart from analytics. Each use case runs synchronously
 * through blockingGet. The stored token and member state stay in the preferences between calls, so
 * each check sees the writes made before it.
 */
package com.dalvoza.toyotasmartgo.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.mapper.AuthDependencies
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetMemberStateUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetSignInTokenUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import handler.ErrorHandlerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ApiSuccess

/** The login gate: a member counts as signed in with a stored token and member state "3" only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInRuleTest {
    @Test
    fun signedInNeedsATokenAndMemberState3() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val deps = AuthDependencies(
            EncryptedPreferenceStore(context, Gson()), null, null, null, null, null, null, null, null, null, null, null,
            FirebaseAnalytics.getInstance(context), null, null, null, null, null
        )
        val handler = ErrorHandlerImpl(Gson())
        // The cast throws ClassCastException if the check answers with anything other than
        // ApiSuccess.
        fun signedIn() = (CheckSignInUseCase(deps, handler).invoke().blockingGet() as ApiSuccess).data
        fun state(state: String) = SetMemberStateUseCase(deps, handler).invoke(SetMemberStateUseCase.Param(state)).blockingGet()

        state("3")
        // State "3" alone is not enough while no token is stored.
        assertEquals(false, signedIn())
        SetSignInTokenUseCase(deps, handler).invoke(SetSignInTokenUseCase.Param("t1")).blockingGet()
        // With token "t1" and state "3", both conditions hold.
        assertEquals(true, signedIn())
        state("1")
        // The token stays stored, but state "1" fails the rule again.
        assertEquals(false, signedIn())
    }
}
