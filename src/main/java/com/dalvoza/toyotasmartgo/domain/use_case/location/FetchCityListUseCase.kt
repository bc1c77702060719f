/*
 * Fetches the cities for a car name and service type as a Single list of CityEntity. It reaches
 * past the LocationRepository interface to the concrete implementation's remote API, then converts
 * the response with a CityListMapper built from that repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.location

import com.dalvoza.toyotasmartgo.domain.entity.location.CityEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import location.LocationRepository
import locationapi.LocationApi
import locationdata.CityListMapper
import app.location.LocationRepositoryImpl
import io.reactivex.rxjava3.core.Single as ReactiveSingle

/**
 * At runtime locationRepository must be a LocationRepositoryImpl, because buildUseCase casts it
 * without a check and the cast throws ClassCastException for any other implementation.
 */
class FetchCityListUseCase(
    private val locationRepository: LocationRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<FetchCityListUseCase.Param, List<CityEntity>>(errorHandler) {

    data class Param(
        val carName: String?,
        val serviceType: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<List<CityEntity>> {
        // Calls the API held by the repository's remote data source and maps the result
        val repository = locationRepository as LocationRepositoryImpl
        /**
         * Both Param fields are passed to the API exactly as given, nulls included.
         */
        return (repository.remoteDataSource.api as LocationApi)
            .fetchCityList(param.carName, param.serviceType)
            .map(CityListMapper(repository))
    }
}
