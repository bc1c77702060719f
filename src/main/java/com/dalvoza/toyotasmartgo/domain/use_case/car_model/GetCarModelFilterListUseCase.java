/*
 * Loads the car model filter list from the car-model API and maps the response into
 * CarModelFilterEntity items with a ResultHandler. The Single is built on each invoke and reaches
 * callers through the SingleUseCase success and error wrapping.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import repository.CarModelRepository;
import api.CarModelApi;
import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import app.injection.ResultHandler;
import io.reactivex.rxjava3.core.Single;

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelFilterEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

/**
 * 取得車系列表用例
 *
 * @see SingleUseCase
 */
public final class GetCarModelFilterListUseCase extends SingleUseCase<List<? extends CarModelFilterEntity>> {

    private final CarModelRepository carModelRepository;

    /**
     * 建構子
     *
     * @param carModelRepository Function for get or save data
     */
    public GetCarModelFilterListUseCase(CarModelRepository carModelRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        // Both arguments must be non-null; the check throws from the constructor rather than later
        // inside the stream.
        Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.carModelRepository = carModelRepository;
    }

    /**
     * 建置用例
     *
     * @return ReactiveSingle
     */
    @Override
    public Single<List<? extends CarModelFilterEntity>> buildUseCase() {
        // Cast to the concrete repository because the API object and the mapping handler are
        // reached through its messagingHelper, not through the interface.
        app.carmodel.mapper.CarModelRepository carModelRepository = (app.carmodel.mapper.CarModelRepository) this.carModelRepository;
        // The response is mapped by a ResultHandler created with 2 and this same repository
        // instance; a request error skips the map and becomes an ApiFailure in invoke.
        return ((CarModelApi) carModelRepository.messagingHelper.api)
                .getCarModelFilterList()
                .map(new ResultHandler(2, carModelRepository));
    }

}
