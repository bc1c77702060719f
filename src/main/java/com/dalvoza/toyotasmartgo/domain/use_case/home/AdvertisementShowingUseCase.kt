/*
 * Turns a date into a deferred Boolean by wrapping an AdvertisementTask, built from the concrete
 * repository and the param, in a Single.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.home

import io.reactivex.rxjava3.core.Single
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import homedata.HomeRepositoryImpl
import home.HomeRepository
import task.AdvertisementTask

class AdvertisementShowingUseCase(
    private val homeRepository: HomeRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<AdvertisementShowingUseCase.Param, Boolean>(errorHandler) {

    override fun buildUseCase(param: Param): Single<Boolean> {
        // The injected repository must be a HomeRepositoryImpl, or this cast throws
        // ClassCastException.
        val repository = homeRepository as HomeRepositoryImpl
        val task = AdvertisementTask(8, repository, param)
        // fromCallable runs the task only on subscription, emits its return value and sends
        // anything it throws to onError.
        return Single.fromCallable(task)
    }

    data class Param(
        val date: String,
    )
}
