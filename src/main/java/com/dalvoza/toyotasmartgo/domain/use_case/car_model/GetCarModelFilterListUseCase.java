package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import carmodel.CarModelRepository;
import carmodelapi.CarModelApi;
import carmodeldata.CarModelRepositoryImpl;
import checks.ParameterChecks;
import error.ErrorHandler;
import app.injection.ResultHandler;
import reactive.ReactiveSingle;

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
        ParameterChecks.checkNotNull("carModelRepository", carModelRepository);
        // Null is already stored by super at this point, but this check still rejects it before
        // the object is usable.
        ParameterChecks.checkNotNull("errorHandler", errorHandler);
        this.carModelRepository = carModelRepository;
    }

    /**
     * 建置用例
     *
     * @return ReactiveSingle
     */
    @Override
    public ReactiveSingle<List<? extends CarModelFilterEntity>> buildUseCase() {
        // One cast serves two uses: it supplies the remote service and is also the target passed
        // to ResultHandler.
        CarModelRepositoryImpl carModelRepository = (CarModelRepositoryImpl) this.carModelRepository;
        // A failed request is not thrown to the caller; invoke turns it into an ErrorResult.
        return ((CarModelApi) carModelRepository.remote.service)
                .getCarModelFilterList()
                .map(new ResultHandler(2, carModelRepository));
    }

}
