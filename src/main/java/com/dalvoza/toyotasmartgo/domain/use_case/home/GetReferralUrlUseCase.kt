/*
 * Resolves a click URL into a GetReferralUrlEntity. buildUseCase wraps the URL in a
 * GetReferralUrlRequest and sends it through the repository's remote HomeApi. It then maps the
 * response with a ReferralUrlMapper that holds the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.home

import io.reactivex.rxjava3.core.Single
import com.dalvoza.toyotasmartgo.data.dto.home.GetReferralUrlRequest
import com.dalvoza.toyotasmartgo.domain.entity.home.GetReferralUrlEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import homeapi.HomeApi
import homedata.HomeRepositoryImpl
import homedata.ReferralUrlMapper
import home.HomeRepository

class GetReferralUrlUseCase(
    private val homeRepository: HomeRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetReferralUrlUseCase.Param, GetReferralUrlEntity>(errorHandler) {

    override fun buildUseCase(param: Param): Single<GetReferralUrlEntity> {
        // This cast and the HomeApi cast below each throw ClassCastException unless the injected
        // objects have those concrete types.
        val repository = homeRepository as HomeRepositoryImpl
        val clickUrl = param.clickUrl
        val remote = repository.remote
        val request = GetReferralUrlRequest(clickUrl)
        return (remote.api as HomeApi).getReferralUrl(request).map(ReferralUrlMapper(repository))
    }

    data class Param(
        val clickUrl: String,
    )
}
