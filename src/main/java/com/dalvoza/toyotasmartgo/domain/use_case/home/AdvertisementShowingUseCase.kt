package com.dalvoza.toyotasmartgo.domain.use_case.home

import E5.n_2
import Q5.c_2
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errors.ErrorHandler
import homedata.HomeRepositoryImpl
import homedomain.HomeRepository
import task.AdvertisementTask

class AdvertisementShowingUseCase(
    private val homeRepository: HomeRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<AdvertisementShowingUseCase.Param, Boolean>(errorHandler) {

    override fun buildUseCase(param: Param): n_2<Boolean> {
        // The cast throws ClassCastException if any other HomeRepository implementation is
        // injected.
        val repository = homeRepository as HomeRepositoryImpl
        val task = AdvertisementTask(8, repository, param)
        return c_2(1, task)
    }

    data class Param(
        val date: String,
    )
}
