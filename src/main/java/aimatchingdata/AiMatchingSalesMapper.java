/*
 * Turns the AI matching sales answer into the domain sales entity, as an RxJava Function. The
 * payload's url and count are passed on as they are.
 */
package aimatchingdata;

import app.aimatching.AiMatchingRepositoryImpl;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.ai_matching.AiMatchingSalesDto;
import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetAiMatchingSaleEntity;
import io.reactivex.rxjava3.functions.Function;

/**
 * The matched salespeople's page and count; no data gives an entity of nulls.
 */
public final class AiMatchingSalesMapper implements Function<ApiResult<AiMatchingSalesDto>, GetAiMatchingSaleEntity> {
    public final AiMatchingRepositoryImpl repository;

    public AiMatchingSalesMapper(AiMatchingRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public GetAiMatchingSaleEntity apply(ApiResult<AiMatchingSalesDto> result) {
        AiMatchingSalesDto data = result.getData();
        // This line only checks the repository's sales slot for null: getClass() throws
        // NullPointerException if that slot is null.
        repository.salesMapper.getClass();
        return new GetAiMatchingSaleEntity(data != null ? data.getUrl() : null, data != null ? data.getCount() : null);
    }
}
