package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import repository.CarModelRepository;
import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import io.reactivex.rxjava3.core.Single;
import result.Completion;
import singles.CallableSingle;
import tasks.AsyncSaveTask;

import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase;

import java.util.List;

/**
 * The success value is a Completion; only a null list is refused, and an empty list still reaches
 * the save task.
 */
public final class SaveCarModelSearchRecordUseCase extends ParamSingleUseCase<List<String>, Completion> {

    private final CarModelRepository carModelRepository;

    public SaveCarModelSearchRecordUseCase(CarModelRepository carModelRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.carModelRepository = carModelRepository;
    }

    @Override
    public Single<Completion> buildUseCase(List<String> param) {
        // Rejects a null list before the repository cast or any task is built.
        Intrinsics.checkNotNullParameter(param, "param");
        app.carmodel.mapper.CarModelRepository carModelRepository = (app.carmodel.mapper.CarModelRepository) this.carModelRepository;
        // The same repository instance and the caller's list are both handed to the save task.
        AsyncSaveTask saveTask = new AsyncSaveTask(6, carModelRepository, param);
        return new CallableSingle(1, saveTask);
    }

}
