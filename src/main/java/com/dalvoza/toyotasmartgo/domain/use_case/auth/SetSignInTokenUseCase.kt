/*
 * Stores a sign-in token the same way as the member state use case, except that the AuthTask is
 * built with 5 instead of 3 and Param carries the token.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.auth.mapper.AuthDependencies
import kotlin.Unit as EmptyResult
import task.AuthTask
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import io.reactivex.rxjava3.schedulers.Schedulers
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class SetSignInTokenUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SetSignInTokenUseCase.Param, EmptyResult>(errorHandler) {

    data class Param(val token: String?)

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        val task = AuthTask(5, (authRepository as AuthDependencies), param)
        /**
         * Each subscription calls the task again, since fromCallable does not cache its result,
         * and subscribeOn keeps that call off the subscriber's thread.
         */
        return ReactiveSingle.fromCallable(task).subscribeOn(Schedulers.io())
    }
}
