package app.support

import app.auth.mapper.AuthDependencies
import app.session.EncryptedPreferenceStore
import io.reactivex.rxjava3.functions.Action

/**
 * Runs once the logout call has ended (kind 0): forgets the membership token.
 */
class LoanTabMediatorListener(
    private val kind: Int,
    private val authDependencies: AuthDependencies
) : Action {
    override fun run() {
        (authDependencies.preferenceManager as EncryptedPreferenceStore).setMembershipToken("")
    }
}
