package com.dalvoza.toyotasmartgo.domain.use_case.car_model;

import carmodel.CarModelRepository;
import carmodelapi.CarModelApi;
import carmodeldata.BonusQuotaMapper;
import carmodeldata.CarModelRepositoryImpl;
import checks.ParameterChecks;
import error.ErrorHandler;
import reactive.ReactiveSingle;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

public final class GetBonusOrderActivityQuotasUseCase extends SingleUseCase<Integer> {

    private final CarModelRepository carModelRepository;

    public GetBonusOrderActivityQuotasUseCase(CarModelRepository carModelRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        // These checks run after super has stored the handler, but a failing check still stops
        // construction.
        ParameterChecks.checkNotNull("carModelRepository", carModelRepository);
        ParameterChecks.checkNotNull("errorHandler", errorHandler);
        this.carModelRepository = carModelRepository;
    }

    @Override
    public ReactiveSingle<Integer> buildUseCase() {
        // Requires CarModelRepositoryImpl and a CarModelApi service, or these casts fail;
        // BonusQuotaMapper turns the response into the Integer result.
        return ((CarModelApi) ((CarModelRepositoryImpl) carModelRepository).remote.service)
                .getBonusOrderActivityQuotas()
                .map(BonusQuotaMapper.INSTANCE);
    }

}
