/*
 * Fetches AI-matching sales for an optional location filter. buildUseCase turns the injected
 * repository into its implementation and calls getAiMatchingSales on the AiMatchingApi held in its
 * remoteSource, passing the five Param values as named arguments. The reply is then mapped into a
 * GetAiMatchingSaleEntity. If the request fails, map never runs and the error passes through
 * unchanged.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.ai_matching

import app.api.aimatching.AiMatchingApi
import app.aimatching.AiMatchingRepositoryImpl
import aimatchingdata.AiMatchingSalesMapper
import app.domain.aimatching.AiMatchingRepository
import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetAiMatchingSaleEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class GetAiMatchingSalesUseCase(
    private val aiMatchingRepository: AiMatchingRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetAiMatchingSalesUseCase.Param, GetAiMatchingSaleEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<GetAiMatchingSaleEntity> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = aiMatchingRepository as AiMatchingRepositoryImpl
        return (repository.remoteSource.api as AiMatchingApi).getAiMatchingSales(
            type = param.type,
            city = param.city,
            area = param.area,
            latitude = param.latitude,
            longitude = param.longitude
        ).map(AiMatchingSalesMapper(repository))
    }

    /**
     * Every field defaults to null, so Param(city = "X") passes null for type, area, latitude and
     * longitude. Coordinates travel as strings, not numbers.
     */
    data class Param(val type: String? = null,
                     val city: String? = null,
                     val area: String? = null,
                     val latitude: String? = null,
                     val longitude: String? = null)
}
