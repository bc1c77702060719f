/*
 * Reads the saved car model search record as a list of strings from the car-model repository. The
 * read runs in an AsyncLoadTask called through Single.fromCallable, and SingleUseCase.invoke wraps
 * its result or error.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import repository.CarModelRepository;
import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import io.reactivex.rxjava3.core.Single;
import app.task.AsyncLoadTask;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

public final class GetCarModelSearchRecordUseCase extends SingleUseCase<List<? extends String>> {

    private final CarModelRepository carModelRepository;

    public GetCarModelSearchRecordUseCase(CarModelRepository carModelRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.carModelRepository = carModelRepository;
    }

    @Override
    public Single<List<? extends String>> buildUseCase() {
        // The cast needs the app.carmodel.mapper.CarModelRepository implementation, since
        // AsyncLoadTask takes that class.
        app.carmodel.mapper.CarModelRepository carModelRepository = (app.carmodel.mapper.CarModelRepository) this.carModelRepository;
        AsyncLoadTask loadTask = new AsyncLoadTask(2, carModelRepository);
        // fromCallable defers the load until subscription, so each subscriber runs the task again,
        // and an exception from the task becomes an ApiFailure instead of escaping invoke.
        return Single.fromCallable(loadTask);
    }

}
