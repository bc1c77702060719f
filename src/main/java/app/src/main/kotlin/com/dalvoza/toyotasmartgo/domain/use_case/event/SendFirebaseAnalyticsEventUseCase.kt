/*
 * Wraps sending one analytics event as a parameterized Single use case. The whole Param goes
 * unchanged to EventRepository.sendFirebaseEvent, and the returned Single is set to subscribe on
 * RxJava's io scheduler.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.event

import handler.ErrorHandler
import com.dalvoza.toyotasmartgo.domain.repository.EventRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers.io

class SendFirebaseAnalyticsEventUseCase(
    private val eventRepository: EventRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SendFirebaseAnalyticsEventUseCase.Param, Unit>(errorHandler) {

    override fun buildUseCase(param: Param): Single<Unit> {
        // subscribeOn(io()) starts the repository work on an io thread instead of the subscriber's
        // thread.
        return eventRepository.sendFirebaseEvent(param)
            .subscribeOn(io())
    }

    /**
     * eventParameter is a var and defaults to null, so callers may omit parameters or set them
     * after construction.
     */
    data class Param(
        val eventName: String,
        var eventParameter: List<Pair<String, Any?>>? = null
    )

}
