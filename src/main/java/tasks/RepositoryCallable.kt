package tasks

import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.domain.use_case.settings.SaveRedeemGiftUseCase
import settingsdata.SettingsRepositoryImpl
import java.util.concurrent.Callable

/**
 * Kind 9 (terms type, repository) reads the address of the app terms that the home data stored;
 * any other kind (10: repository, param) adds a redeemed gift link with its date to the stored set,
 * as "(link, date)".
 */
class RepositoryCallable<T>(private val kind: Int, private val first: Any, private val second: Any) : Callable<T> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): T = when (kind) {
        9 -> {
            val store = (second as SettingsRepositoryImpl).preferenceManager as EncryptedPreferenceStore
            val key = when (first as TermsType) {
                TermsType.TERMS_OF_SERVICE -> "termsOfService"
                TermsType.PRIVACY_POLICY -> "privacyPolicy"
                else -> null
            }
            (key?.let { store.preferences.getString(it, null) } ?: "") as T
        }
        else -> {
            val store = (first as SettingsRepositoryImpl).preferenceManager as EncryptedPreferenceStore
            val gifts = HashSet(store.preferences.getStringSet("redeemGifts", emptySet()) ?: emptySet())
            gifts.add((second as SaveRedeemGiftUseCase.Param).pair.toString())
            store.preferences.edit().putStringSet("redeemGifts", gifts).apply()
            Unit as T
        }
    }
}
