/*
 * Submits a score with a comment to the remote score API and reduces the response to Unit through
 * ScoringResponseMapper.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.score

import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import com.dalvoza.toyotasmartgo.data.dto.score.ScoringRequestBody
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import app.api.ApiClientHolder
import scoreapi.ScoreApi
import scoredata.ScoreRepositoryImpl
import scoredata.ScoringResponseMapper
import scoredomain.ScoreRepository

class ScoringUseCase(
    private val scoreRepository: ScoreRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<ScoringUseCase.Param, Unit>(errorHandler) {
    data class Param(
        val score: Int,
        val comment: String
    )

    override fun buildUseCase(param: Param): Single<Unit> {
        /**
         * Only a ScoreRepositoryImpl works here; other ScoreRepository implementations fail this
         * cast with ClassCastException.
         */
        val repository = scoreRepository as ScoreRepositoryImpl
        val dataSource: ApiClientHolder<*> = repository.remoteDataSource
        /**
         * Param fields are copied into the request body in the same order, score first and then
         * comment.
         */
        val body = ScoringRequestBody(param.score, param.comment)
        return (dataSource.api as ScoreApi).scoring(body).map(ScoringResponseMapper.INSTANCE)
    }
}
