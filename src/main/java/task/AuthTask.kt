/*
 * Saves one sign-in value into the encrypted preference store that authDependencies holds. Kind 3
 * writes the member state string straight to the "memberState" preference. Any other kind hands
 * the token to setMembershipToken.
 */
package task

import app.auth.mapper.AuthDependencies
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetMemberStateUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetSignInTokenUseCase
import java.util.concurrent.Callable

/**
 * Stores one sign-in value: kind 3 the member state, any other kind (5) the membership token.
 */
class AuthTask(
    private val kind: Int,
    private val authDependencies: AuthDependencies,
    private val param: Any
) : Callable<Unit> {
    override fun call() {
        // The `as` cast throws ClassCastException unless preferenceManager is an
        // EncryptedPreferenceStore.
        val store = authDependencies.preferenceManager as EncryptedPreferenceStore
        when (kind) {
            // param must be the Param type that matches kind, or the cast throws. apply() updates
            // the in-memory preferences at once and writes to disk later.
            3 -> store.preferences.edit().putString("memberState", (param as SetMemberStateUseCase.Param).memberState).apply()
            else -> store.setMembershipToken((param as SetSignInTokenUseCase.Param).token)
        }
    }
}
