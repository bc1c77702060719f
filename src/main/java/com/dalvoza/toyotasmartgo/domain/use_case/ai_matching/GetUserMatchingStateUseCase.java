package com.dalvoza.toyotasmartgo.domain.use_case.ai_matching;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.aimatching.AiMatchingRepository;

import app.api.aimatching.AiMatchingApi;

import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetUserMatchingStateEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.aimatching.AiMatchingMapper;
import app.aimatching.AiMatchingRepositoryImpl;

import app.check.NullChecks;

/**
 * Returns the user's matching state from the matching API, mapped by AiMatchingMapper.
 */
public final class GetUserMatchingStateUseCase extends SingleUseCase<GetUserMatchingStateEntity> {
    private final AiMatchingRepository aiMatchingRepository;

    public GetUserMatchingStateUseCase(AiMatchingRepository aiMatchingRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("aiMatchingRepository", aiMatchingRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.aiMatchingRepository = aiMatchingRepository;
    }

    @Override
    public ReactiveSingle<GetUserMatchingStateEntity> buildUseCase() {
        // Requires AiMatchingRepositoryImpl. Any other repository implementation throws
        // ClassCastException here.
        AiMatchingRepositoryImpl repository = (AiMatchingRepositoryImpl) this.aiMatchingRepository;
        ReactiveSingle response = ((AiMatchingApi) repository.remoteSource.m).getUserMatchingState();
        return response.map(new AiMatchingMapper(repository, 1));
    }
}
