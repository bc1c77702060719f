/*
 * Builds a Single that fetches the current user's AI matching state and maps the response into one
 * entity. It uses the same path as the district use case: a cast to the concrete repository, a
 * direct call on its remote source's API, then AiMatchingMapper.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.ai_matching;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import app.domain.aimatching.AiMatchingRepository;

import app.api.aimatching.AiMatchingApi;

import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetUserMatchingStateEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.aimatching.AiMatchingMapper;
import app.aimatching.AiMatchingRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class GetUserMatchingStateUseCase extends SingleUseCase<GetUserMatchingStateEntity> {
    private final AiMatchingRepository aiMatchingRepository;

    public GetUserMatchingStateUseCase(AiMatchingRepository aiMatchingRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(aiMatchingRepository, "aiMatchingRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.aiMatchingRepository = aiMatchingRepository;
    }

    @Override
    public Single<GetUserMatchingStateEntity> buildUseCase() {
        // Only AiMatchingRepositoryImpl works here; any other implementation throws
        // ClassCastException.
        AiMatchingRepositoryImpl repository = (AiMatchingRepositoryImpl) this.aiMatchingRepository;
        Single response = ((AiMatchingApi) repository.remoteSource.api).getUserMatchingState();
        // The district use case passes 0 to this mapper class; passing 1 here gives the
        // matching-state conversion.
        return response.map(new AiMatchingMapper(repository, 1));
    }
}
