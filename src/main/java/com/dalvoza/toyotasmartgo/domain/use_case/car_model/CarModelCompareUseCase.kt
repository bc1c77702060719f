/*
 * Compares car models by passing the three lists in Param to CarModelApi.compare and mapping the
 * reply into a CarModelCompareEntity. The API is reached through the repository's messagingHelper,
 * so the injected repository must be the app.carmodel.mapper implementation.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model

import io.reactivex.rxjava3.core.Single as ReactiveSingle

import handler.ErrorHandler

import repository.CarModelRepository

import api.CarModelApi

import carmodel.CarModelCompareMapper
import app.carmodel.mapper.CarModelRepository as CarModelRepositoryImpl

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class CarModelCompareUseCase(
    private val carModelRepository: CarModelRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<CarModelCompareUseCase.Param, CarModelCompareEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<CarModelCompareEntity> {
        // Shadows the property with the concrete type, and later lines use this local. Any other
        // CarModelRepository implementation makes this cast throw ClassCastException.
        val carModelRepository = carModelRepository as CarModelRepositoryImpl
        val cars = param.cars
        val engines = param.engines
        val models = param.models
        val remoteDataSource = carModelRepository.messagingHelper
        // The lists go to compare in the order cars, engines, models. The mapper is built with the
        // same cast repository.
        return (remoteDataSource.api as CarModelApi).compare(cars, engines, models)
            .map(CarModelCompareMapper(carModelRepository))
    }

    /**
     * 用於比較的車型資訊
     */
    data class Param(
        val cars: List<String>,
        val engines: List<String>,
        val models: List<String>
    )
}
