/*
 * Loads the app terms text for a given TermsType by wrapping a RepositoryCallable around the
 * settings repository in a Single.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.settings

import io.reactivex.rxjava3.core.Single
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import settingsdata.SettingsRepositoryImpl
import settingsdomain.SettingsRepository
import tasks.RepositoryCallable

class GetAppTermsUseCase(
    private val settingsRepository: SettingsRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetAppTermsUseCase.Param, String>(errorHandler) {
    data class Param(
        val termsType: TermsType
    )

    override fun buildUseCase(param: Param): Single<String> {
        val repository = settingsRepository as SettingsRepositoryImpl
        /**
         * fromCallable defers the repository work until subscription and repeats it on every
         * subscription; an exception thrown by the callable reaches the subscriber as onError.
         */
        return Single.fromCallable(RepositoryCallable(9, param.termsType, repository))
    }
}
