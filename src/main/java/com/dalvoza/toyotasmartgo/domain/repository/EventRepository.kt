package com.dalvoza.toyotasmartgo.domain.repository

import com.dalvoza.toyotasmartgo.domain.use_case.event.SendFirebaseAnalyticsEventUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Where the app's analytics events go; `app.analytics.EventRepositoryImpl` implements it.
 */
interface EventRepository {
    fun sendFirebaseEvent(param: SendFirebaseAnalyticsEventUseCase.Param): Single<Unit>
}
