/*
 * Fetches car model info for a number and an optional position. buildUseCase passes no, latitude
 * and longitude from Param to CarModelApi.getCarModelInfo and maps the reply with
 * CarModelInfoMapper into a CarModelInfoEntity.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model

import io.reactivex.rxjava3.core.Single as ReactiveSingle

import handler.ErrorHandler

import repository.CarModelRepository

import api.CarModelApi

import app.carmodel.mapper.CarModelInfoMapper
import app.carmodel.mapper.CarModelRepository as CarModelRepositoryImpl

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class GetCarModelInfoUseCase(
    private val carModelRepository: CarModelRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetCarModelInfoUseCase.Param, CarModelInfoEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<CarModelInfoEntity> {
        // Same requirement as the other use cases: the cast throws ClassCastException unless the
        // concrete repository is injected.
        val carModelRepository = carModelRepository as CarModelRepositoryImpl
        val no = param.no
        val latitude = param.latitude
        val longitude = param.longitude
        val remoteDataSource = carModelRepository.messagingHelper
        // Latitude and longitude pass through as given, so null reaches the API when they are
        // omitted. Nothing checks that both are set together.
        return (remoteDataSource.api as CarModelApi).getCarModelInfo(no, latitude, longitude)
            .map(CarModelInfoMapper(carModelRepository))
    }

    /**
     * 取得車型資訊所需參數
     * 可選帶入經緯度
     */
    data class Param(
        val no: String,             // 車號
        val latitude: Double? = null,  // 緯度（可選）
        val longitude: Double? = null  // 經度（可選）
    )
}
