package app.task

import app.auth.mapper.AuthDependencies
import java.util.concurrent.Callable

/**
 * Hands the stored hashed one-id to analytics as the user id (kind 2).
 */
class DeferredTask(
    private val kind: Int,
    private val hashOneId: String?,
    private val authDependencies: AuthDependencies
) : Callable<Unit> {
    override fun call() {
        authDependencies.firebaseAnalytics.setUserId(hashOneId)
    }
}
