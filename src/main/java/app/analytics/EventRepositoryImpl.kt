package app.analytics

import android.os.Bundle
import com.dalvoza.toyotasmartgo.domain.repository.EventRepository
import com.dalvoza.toyotasmartgo.domain.use_case.event.SendFirebaseAnalyticsEventUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Single

/**
 * Logs each event with its parameters to Firebase Analytics: whole numbers as longs, other numbers
 * as doubles, anything else as text.
 */
class EventRepositoryImpl(private val firebaseAnalytics: FirebaseAnalytics) : EventRepository {

    override fun sendFirebaseEvent(param: SendFirebaseAnalyticsEventUseCase.Param): Single<Unit> =
        Single.fromCallable {
            val bundle = Bundle()
            param.eventParameter?.forEach { (key, value) ->
                when (value) {
                    is Int, is Long, is Short, is Byte -> bundle.putLong(key, (value as Number).toLong())
                    is Number -> bundle.putDouble(key, value.toDouble())
                    else -> bundle.putString(key, value.toString())
                }
            }
            firebaseAnalytics.logEvent(param.eventName, bundle)
        }
}
