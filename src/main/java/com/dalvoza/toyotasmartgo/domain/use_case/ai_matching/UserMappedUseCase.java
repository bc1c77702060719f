package com.dalvoza.toyotasmartgo.domain.use_case.ai_matching;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.aimatching.AiMatchingRepository;

import app.api.aimatching.AiMatchingApi;

import app.result.VoidResult;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.aimatching.UserMappedMapper;
import app.aimatching.AiMatchingRepositoryImpl;

import app.check.NullChecks;

/**
 * Calls the userMapped endpoint and turns its response into a VoidResult.
 */
public final class UserMappedUseCase extends SingleUseCase<VoidResult> {
    private final AiMatchingRepository aiMatchingRepository;

    public UserMappedUseCase(AiMatchingRepository aiMatchingRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("aiMatchingRepository", aiMatchingRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.aiMatchingRepository = aiMatchingRepository;
    }

    @Override
    public ReactiveSingle<VoidResult> buildUseCase() {
        // Casts to AiMatchingRepositoryImpl, so any other repository implementation throws
        // ClassCastException.
        ReactiveSingle response = ((AiMatchingApi) ((AiMatchingRepositoryImpl) this.aiMatchingRepository).remoteSource.m).userMapped();
        return response.map(UserMappedMapper.instance);
    }
}
