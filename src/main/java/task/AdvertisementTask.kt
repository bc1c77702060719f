package task

import app.session.EncryptedPreferenceStore
import app.session.HomeAdvertisement
import app.session.HomeAdvertisementTypeToken
import com.dalvoza.toyotasmartgo.domain.use_case.home.AdvertisementShowingUseCase
import homedata.HomeRepositoryImpl
import java.util.concurrent.Callable

/**
 * Answers whether the home advertisement is shown on the param's date (kind 8): once a day, the
 * day of the last showing kept as a [HomeAdvertisement].
 */
class AdvertisementTask(
    private val kind: Int,
    private val repository: HomeRepositoryImpl,
    private val param: AdvertisementShowingUseCase.Param
) : Callable<Boolean> {
    override fun call(): Boolean {
        val store = repository.preferenceManager as EncryptedPreferenceStore
        val json = store.preferences.getString("homeAdvertisement", null)
        val last: HomeAdvertisement? = json?.let { store.gson.fromJson(it, HomeAdvertisementTypeToken().type) }
        if (last?.date == param.date) {
            return false
        }
        store.preferences.edit().putString("homeAdvertisement", store.gson.toJson(HomeAdvertisement(param.date, 1))).apply()
        return true
    }
}
