package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import carmodel.CarModelRepository;
import carmodeldata.CarModelRepositoryImpl;
import checks.ParameterChecks;
import error.ErrorHandler;
import reactive.ReactiveSingle;
import singles.CallableSingle;
import app.task.AsyncLoadTask;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

public final class GetCarModelSearchRecordUseCase extends SingleUseCase<List<? extends String>> {

    private final CarModelRepository carModelRepository;

    public GetCarModelSearchRecordUseCase(CarModelRepository carModelRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        ParameterChecks.checkNotNull("carModelRepository", carModelRepository);
        ParameterChecks.checkNotNull("errorHandler", errorHandler);
        this.carModelRepository = carModelRepository;
    }

    @Override
    public ReactiveSingle<List<? extends String>> buildUseCase() {
        // Requires CarModelRepositoryImpl; any other CarModelRepository implementation fails this
        // cast.
        CarModelRepositoryImpl carModelRepository = (CarModelRepositoryImpl) this.carModelRepository;
        AsyncLoadTask loadTask = new AsyncLoadTask(2, carModelRepository);
        // No map step follows, so the task's value goes straight to the success wrapper, which
        // checks it for null.
        return new CallableSingle(1, loadTask);
    }

}
