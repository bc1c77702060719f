package com.dalvoza.toyotasmartgo.domain.use_case.ai_matching;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.aimatching.AiMatchingRepository;

import app.api.aimatching.AiMatchingApi;

import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetAiMatchingDistrictEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import app.aimatching.AiMatchingMapper;
import app.aimatching.AiMatchingRepositoryImpl;

import app.check.NullChecks;

/**
 * Returns the district list from the matching API, mapped into entities by AiMatchingMapper.
 */
public final class GetAiMatchingDistrictUseCase extends SingleUseCase<List<? extends GetAiMatchingDistrictEntity>> {
    private final AiMatchingRepository aiMatchingRepository;

    public GetAiMatchingDistrictUseCase(AiMatchingRepository aiMatchingRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("aiMatchingRepository", aiMatchingRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.aiMatchingRepository = aiMatchingRepository;
    }

    @Override
    public ReactiveSingle<List<GetAiMatchingDistrictEntity>> buildUseCase() {
        // The cast means only AiMatchingRepositoryImpl works here. Any other AiMatchingRepository
        // throws ClassCastException when the use case is built.
        AiMatchingRepositoryImpl repository = (AiMatchingRepositoryImpl) this.aiMatchingRepository;
        ReactiveSingle response = ((AiMatchingApi) repository.remoteSource.m).getDistricts();
        return response.map(new AiMatchingMapper(repository, 0));
    }
}
