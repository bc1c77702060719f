/*
 * Looks up an activity status for the number in Param. It calls CarModelApi.getActivityStatus and
 * maps the reply with ActivityStatusMapper into an ActivityStateEntity. As in the other car model
 * use cases, the API is reached through the concrete repository's messagingHelper.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model

import io.reactivex.rxjava3.core.Single as ReactiveSingle

import handler.ErrorHandler

import repository.CarModelRepository

import api.CarModelApi

import carmodel.ActivityStatusMapper
import app.carmodel.mapper.CarModelRepository as CarModelRepositoryImpl

import com.dalvoza.toyotasmartgo.domain.entity.car_model.ActivityStateEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class GetBonusOrderActivityStatusUseCase(
    private val carModelRepository: CarModelRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetBonusOrderActivityStatusUseCase.Param, ActivityStateEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<ActivityStateEntity> {
        // Requires the app.carmodel.mapper implementation to be injected. Otherwise the cast
        // throws ClassCastException.
        val carModelRepository = carModelRepository as CarModelRepositoryImpl
        val no = param.no
        val remoteDataSource = carModelRepository.messagingHelper
        // no is forwarded unchanged. The mapper is built with the cast repository, not the
        // interface-typed property.
        return (remoteDataSource.api as CarModelApi).getActivityStatus(no)
            .map(ActivityStatusMapper(carModelRepository))
    }

    /**
     * 查詢活動狀態所需資訊
     */
    data class Param(
        val no: String // 車號
    )
}
