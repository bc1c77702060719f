/*
 * Requests the bonus order activity quotas from the car-model API and reduces the response to an
 * Integer with BonusQuotaMapper. SingleUseCase.invoke then wraps that number or any request error
 * into an ApiResult.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import repository.CarModelRepository;
import api.CarModelApi;
import carmodeldata.BonusQuotaMapper;
import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import io.reactivex.rxjava3.core.Single;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

public final class GetBonusOrderActivityQuotasUseCase extends SingleUseCase<Integer> {

    private final CarModelRepository carModelRepository;

    public GetBonusOrderActivityQuotasUseCase(CarModelRepository carModelRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        // These checks run after super, so the error handler is already stored when a null
        // argument makes construction throw.
        Intrinsics.checkNotNullParameter(carModelRepository, "carModelRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.carModelRepository = carModelRepository;
    }

    @Override
    public Single<Integer> buildUseCase() {
        // The repository must be the app.carmodel.mapper.CarModelRepository implementation, whose
        // messagingHelper.api is cast to CarModelApi to reach the endpoint.
        return ((CarModelApi) ((app.carmodel.mapper.CarModelRepository) carModelRepository).messagingHelper.api)
                .getBonusOrderActivityQuotas()
                .map(BonusQuotaMapper.INSTANCE);
    }

}
