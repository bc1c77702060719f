/*
 * Builds the reactive car model list request from a filter object by reaching through the injected
 * repository to its service client, flattening each filter field into a positional query argument
 * and mapping the reply into entities. The base use case receives the error handler.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import repository.CarModelRepository
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import app.carmodel.mapper.CarModelListMapper
import app.carmodel.mapper.CarModelRepository as CarModelRepositoryImpl
import api.CarModelApi

class GetCarModelListUseCase(
    private val carModelRepository: CarModelRepository,
    errorHandler: ErrorHandler,
) :
    ParamSingleUseCase<GetCarModelListUseCase.Param, List<CarModelEntity>>(errorHandler) {

    override fun buildUseCase(param: Param): ReactiveSingle<List<CarModelEntity>> {
        // Queries the car model service with the filter values and maps the result through the repository's mapper.
        val repository = carModelRepository as CarModelRepositoryImpl
        // The injected repository must be the concrete app implementation, and its helper's api
        // must be a CarModelApi; otherwise these casts throw ClassCastException when the Single is
        // built.
        return (repository.messagingHelper.api as CarModelApi)
            .getCarModelList(
                param.search,
                param.carTypeList,
                param.bzList,
                param.price?.min,
                param.price?.max,
                param.carSecurity,
                param.engineTypeList,
                param.people?.min,
                param.people?.max,
                param.purposeList,
                param.carSize?.width,
                param.carSize?.height,
                param.carSize?.length,
                param.isPurchase
            )
            .map(CarModelListMapper(repository))
    }

    /**
     * Every field defaults to null. A null Range or CarSize sends null for each of its parts, so
     * price = null passes null as both min and max. Car size goes out as width, height, length.
     */
    data class Param(
        val search: String? = null,
        val carTypeList: List<String>? = null,
        val bzList: List<String>? = null,
        val price: Range? = null,
        val carSecurity: List<String>? = null,
        val engineTypeList: List<String>? = null,
        val people: Range? = null,
        val purposeList: List<String>? = null,
        val carSize: CarSize? = null,
        val isPurchase: Boolean? = null,
    ) {
        data class Range(
            val min: Int?,
            val max: Int?,
        )

        data class CarSize(
            val width: Int?,
            val length: Int?,
            val height: Int?,
        )
    }
}
