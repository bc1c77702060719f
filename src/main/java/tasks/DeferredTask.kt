/*
 * Writes the hashOneId of param to the "hashOneId" preference of the encrypted store that
 * authDependencies holds.
 */
package tasks

import app.auth.mapper.AuthDependencies
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SaveHashOneIdUseCase
import java.util.concurrent.Callable

/**
 * Stores the member's hashed one-id (kind 4), which PushOneIdUseCase reads back.
 */
class DeferredTask(
    private val kind: Int,
    private val authDependencies: AuthDependencies,
    private val param: SaveHashOneIdUseCase.Param
) : Callable<Unit> {
    override fun call() {
        // Throws ClassCastException if preferenceManager is not an EncryptedPreferenceStore.
        val store = authDependencies.preferenceManager as EncryptedPreferenceStore
        // apply() makes the value readable at once and saves it to disk in the background.
        store.preferences.edit().putString("hashOneId", param.hashOneId).apply()
    }
}
