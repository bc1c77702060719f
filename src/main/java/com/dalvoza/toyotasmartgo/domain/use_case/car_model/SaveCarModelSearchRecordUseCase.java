/*
 * Stores a list of car model search strings through the car-model repository. The list goes to an
 * AsyncSaveTask run by Single.fromCallable, and ParamSingleUseCase.invoke turns the completion or
 * any save error into an ApiResult.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import repository.CarModelRepository;
import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import tasks.AsyncSaveTask;

import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase;

import java.util.List;

/**
 * The success value is Unit; only a null list is refused, and an empty list still reaches
 * the save task.
 */
public final class SaveCarModelSearchRecordUseCase extends ParamSingleUseCase<List<String>, Unit> {

    private final CarModelRepository carModelRepository;

    public SaveCarModelSearchRecordUseCase(CarModelRepository carModelRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.carModelRepository = carModelRepository;
    }

    @Override
    public Single<Unit> buildUseCase(List<String> param) {
        // This check runs while invoke builds the Single, so a null list throws straight out of
        // invoke instead of arriving as an ApiFailure.
        Intrinsics.checkNotNullParameter(param, "param");
        app.carmodel.mapper.CarModelRepository carModelRepository = (app.carmodel.mapper.CarModelRepository) this.carModelRepository;
        // The task gets the concrete repository and the caller's list as passed, and it is built
        // with 6.
        AsyncSaveTask saveTask = new AsyncSaveTask(6, carModelRepository, param);
        // Nothing is saved until subscription; each new subscriber runs the task again with the
        // same list.
        return Single.fromCallable(saveTask);
    }

}
