package com.dalvoza.toyotasmartgo.domain.use_case.car_model

import com.dalvoza.toyotasmartgo.domain.entity.car_model.OrderCarGiftEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

import gd.l_2

import l9.c_2

import o9.a_2

class GetAvailableOrderCarGiftsUseCase(
    private val carModelRepository: a_2,
    errorHandler: c_2
) : ParamSingleUseCase<GetAvailableOrderCarGiftsUseCase.Param, List<OrderCarGiftEntity>>(errorHandler) {

    data class Param(
        val no: String? = null
    )

    /**
     * The whole Param goes to carModelRepository unchanged, even when no is null; nothing is
     * filtered here.
     */
    override fun buildUseCase(param: Param): l_2<List<OrderCarGiftEntity>> {
        return carModelRepository.e(param)
    }
}
