/*
 * Wraps a DeferredTask in a Single that emits Unit once the task has run. The task is built from
 * the fixed value 4, the repository and the param.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import kotlin.Unit as EmptyResult
import io.reactivex.rxjava3.schedulers.Schedulers
import tasks.DeferredTask

class SaveHashOneIdUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SaveHashOneIdUseCase.Param, EmptyResult>(errorHandler) {

    data class Param(
        val hashOneId: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        val repository = authRepository as AuthRepositoryImpl
        // The save runs as a deferred task inside a single subscribed on the shared scheduler.
        val task = DeferredTask(4, repository, param)
        /**
         * subscribeOn moves that invocation onto RxJava's io scheduler, off the subscribing
         * thread.
         */
        return ReactiveSingle.fromCallable<EmptyResult>(task).subscribeOn(Schedulers.io())
    }
}
