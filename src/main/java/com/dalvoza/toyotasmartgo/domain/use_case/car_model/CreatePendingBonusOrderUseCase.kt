/*
 * Creates a pending bonus order. buildUseCase wraps the car name and type from Param in a
 * CreatePendingBonusOrderRequest, sends it through CarModelApi.createPendingBonusOrder and maps
 * the reply to a CreatePendingBonusOrderEntity. The API is reached through the concrete
 * repository's messagingHelper, whose api must be a CarModelApi.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model

import io.reactivex.rxjava3.core.Single as ReactiveSingle

import handler.ErrorHandler

import repository.CarModelRepository

import api.CarModelApi

import app.carmodel.mapper.CarModelRepository as CarModelRepositoryImpl
import carmodel.CreatePendingBonusOrderMapper

import com.dalvoza.toyotasmartgo.data.dto.car_model.CreatePendingBonusOrderRequest
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CreatePendingBonusOrderEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class CreatePendingBonusOrderUseCase(
    private val carModelRepository: CarModelRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<CreatePendingBonusOrderUseCase.Param,
        CreatePendingBonusOrderEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<CreatePendingBonusOrderEntity> {
        // The cast is needed because messagingHelper is read from the concrete type. A different
        // repository implementation throws ClassCastException here.
        val carModelRepository = carModelRepository as CarModelRepositoryImpl
        val carName = param.carName
        val carType = param.carType
        val remoteDataSource = carModelRepository.messagingHelper
        // Arguments are passed as carName, then carType, matching the Param field order.
        val request = CreatePendingBonusOrderRequest(carName, carType)
        // This cast throws ClassCastException unless messagingHelper.api is a CarModelApi.
        return (remoteDataSource.api as CarModelApi).createPendingBonusOrder(request)
            .map(CreatePendingBonusOrderMapper(carModelRepository))
    }

    /**
     * 建立紅利訂單所需的車型資訊
     */
    data class Param(
        val carName: String,  // 車型名稱
        val carType: String   // 車型類別
    )
}
