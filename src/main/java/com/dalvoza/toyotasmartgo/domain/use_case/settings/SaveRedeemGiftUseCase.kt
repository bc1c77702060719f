/*
 * Saves a redeem-gift string pair through the settings repository by running a RepositoryCallable
 * inside a Single that emits Unit.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.settings

import io.reactivex.rxjava3.core.Single
import kotlin.Pair
import kotlin.Unit
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import settingsdata.SettingsRepositoryImpl
import settingsdomain.SettingsRepository
import tasks.RepositoryCallable

class SaveRedeemGiftUseCase(
    private val settingsRepository: SettingsRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SaveRedeemGiftUseCase.Param, Unit>(errorHandler) {
    data class Param(
        val pair: Pair<String, String>
    )

    override fun buildUseCase(param: Param): Single<Unit> {
        val repository = settingsRepository as SettingsRepositoryImpl
        /**
         * The whole Param, not just its pair, is handed to the callable, and nothing runs until
         * the Single is subscribed.
         */
        return Single.fromCallable(RepositoryCallable(10, repository, param))
    }
}
