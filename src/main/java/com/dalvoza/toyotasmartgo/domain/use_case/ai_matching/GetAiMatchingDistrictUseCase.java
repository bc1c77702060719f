/*
 * Builds a Single that fetches the AI matching districts and maps the response into a list of
 * district entities. The error handler goes to the SingleUseCase base. buildUseCase reaches
 * through the repository to its remote source's API object and calls it directly.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.ai_matching;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import app.domain.aimatching.AiMatchingRepository;

import app.api.aimatching.AiMatchingApi;

import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetAiMatchingDistrictEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import app.aimatching.AiMatchingMapper;
import app.aimatching.AiMatchingRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class GetAiMatchingDistrictUseCase extends SingleUseCase<List<? extends GetAiMatchingDistrictEntity>> {
    private final AiMatchingRepository aiMatchingRepository;

    public GetAiMatchingDistrictUseCase(AiMatchingRepository aiMatchingRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(aiMatchingRepository, "aiMatchingRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.aiMatchingRepository = aiMatchingRepository;
    }

    @Override
    public Single<List<? extends GetAiMatchingDistrictEntity>> buildUseCase() {
        // Needs the concrete AiMatchingRepositoryImpl, because its remoteSource field is read
        // next; any other AiMatchingRepository implementation throws ClassCastException.
        AiMatchingRepositoryImpl repository = (AiMatchingRepositoryImpl) this.aiMatchingRepository;
        Single response = ((AiMatchingApi) repository.remoteSource.api).getDistricts();
        // The same mapper class is built with 1 in the user matching-state use case, so this int
        // decides which conversion is applied to the district response.
        return response.map(new AiMatchingMapper(repository, 0));
    }
}
