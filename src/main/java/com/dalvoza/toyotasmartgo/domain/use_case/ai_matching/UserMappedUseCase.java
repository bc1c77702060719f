/*
 * Calls the userMapped endpoint and maps the response to Unit. Callers get no data back, only
 * completion or an error.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.ai_matching;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import app.domain.aimatching.AiMatchingRepository;

import app.api.aimatching.AiMatchingApi;

import kotlin.Unit;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.aimatching.UserMappedMapper;
import app.aimatching.AiMatchingRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class UserMappedUseCase extends SingleUseCase<Unit> {
    private final AiMatchingRepository aiMatchingRepository;

    public UserMappedUseCase(AiMatchingRepository aiMatchingRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(aiMatchingRepository, "aiMatchingRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.aiMatchingRepository = aiMatchingRepository;
    }

    @Override
    public Single<Unit> buildUseCase() {
        // Needs the repository to be AiMatchingRepositoryImpl and its remote source's api to be an
        // AiMatchingApi; otherwise a ClassCastException is thrown.
        Single response = ((AiMatchingApi) ((AiMatchingRepositoryImpl) this.aiMatchingRepository).remoteSource.api).userMapped();
        // Uses the mapper's shared static instance rather than creating a mapper for each call.
        return response.map(UserMappedMapper.instance);
    }
}
