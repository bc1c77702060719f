package tasks

import app.carmodel.mapper.CarModelRepository
import app.session.EncryptedPreferenceStore
import java.util.concurrent.Callable

/**
 * Kind 6: stores the car-model search history, as the JSON list that AsyncLoadTask kind 2 reads
 * back.
 */
class AsyncSaveTask(
    private val kind: Int,
    private val carModelRepository: CarModelRepository,
    private val records: List<String>
) : Callable<Unit> {
    override fun call() {
        val store = carModelRepository.preferenceManager as EncryptedPreferenceStore
        store.preferences.edit().putString("carModelSearchRecord", store.gson.toJson(records)).apply()
    }
}
