package com.dalvoza.toyotasmartgo.domain.use_case.settings

import E5.n_2
import Q5.c_2
import app.result.f_2
import app.result.m_2
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errors.ErrorHandler
import settingsdata.SettingsRepositoryImpl
import settingsdomain.SettingsRepository
import tasks.RepositoryCallable

class SaveRedeemGiftUseCase(
    private val settingsRepository: SettingsRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SaveRedeemGiftUseCase.Param, m_2>(errorHandler) {
    data class Param(
        val pair: f_2
    )

    override fun buildUseCase(param: Param): n_2<m_2> {
        val repository = settingsRepository as SettingsRepositoryImpl
        /**
         * The whole Param, not only its pair, goes to the RepositoryCallable. Here the repository
         * comes before the param.
         */
        return c_2(1, RepositoryCallable(10, repository, param))
    }
}
