/*
 * Yields the gift entity list as an RxJava Single by passing its parameter unchanged to the car
 * model repository; the error handler is only handed to the base class.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model

import com.dalvoza.toyotasmartgo.domain.entity.car_model.OrderCarGiftEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

import io.reactivex.rxjava3.core.Single

import handler.ErrorHandler

import repository.CarModelRepository

class GetAvailableOrderCarGiftsUseCase(
    private val carModelRepository: CarModelRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetAvailableOrderCarGiftsUseCase.Param, List<OrderCarGiftEntity>>(errorHandler) {

    /**
     * The one field, no, may be null and is null when left out.
     */
    data class Param(
        val no: String? = null
    )

    override fun buildUseCase(param: Param): Single<List<OrderCarGiftEntity>> {
        return carModelRepository.getAvailableOrderCarGifts(param)
    }
}
