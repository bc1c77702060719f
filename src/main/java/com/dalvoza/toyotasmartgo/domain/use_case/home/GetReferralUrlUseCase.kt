package com.dalvoza.toyotasmartgo.domain.use_case.home

import E5.n_2
import com.dalvoza.toyotasmartgo.data.dto.home.GetReferralUrlRequest
import com.dalvoza.toyotasmartgo.domain.entity.home.GetReferralUrlEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errors.ErrorHandler
import homeapi.HomeApi
import homedata.HomeRepositoryImpl
import homedata.ReferralUrlMapper
import homedomain.HomeRepository

class GetReferralUrlUseCase(
    private val homeRepository: HomeRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetReferralUrlUseCase.Param, GetReferralUrlEntity>(errorHandler) {

    override fun buildUseCase(param: Param): n_2<GetReferralUrlEntity> {
        // Throws ClassCastException unless the injected repository is a HomeRepositoryImpl.
        val repository = homeRepository as HomeRepositoryImpl
        val clickUrl = param.clickUrl
        val remote = repository.remoteSource
        val request = GetReferralUrlRequest(clickUrl)
        // remote.m must be a HomeApi or the cast throws; ReferralUrlMapper turns the response into
        // the entity.
        return (remote.m as HomeApi).getReferralUrl(request).c(ReferralUrlMapper(repository))
    }

    data class Param(
        val clickUrl: String,
    )
}
