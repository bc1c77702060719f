/*
 * One RxJava Function type maps two AI matching answers, chosen by the kind fixed at construction.
 * The payload is cast without checks, so the caller must pair kind 0 with the district answer and
 * any other kind with the member-state answer.
 */
package app.aimatching;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.ai_matching.AiMatchingDistrictDto;
import com.dalvoza.toyotasmartgo.data.dto.ai_matching.UserMatchingStateDto;
import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetAiMatchingDistrictEntity;
import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetUserMatchingStateEntity;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Kind 0 maps the district list (no data gives an empty list), any other kind the member's
 * matching state (no data gives a state of nulls).
 */
public final class AiMatchingMapper implements Function<ApiResult<?>, Object> {
    public final AiMatchingRepositoryImpl repository;
    public final int kind;

    public AiMatchingMapper(AiMatchingRepositoryImpl repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(ApiResult<?> result) {
        if (kind == 0) {
            // This cast checks only that the payload is a List. A wrong element type fails later,
            // at the loop's element cast.
            List<AiMatchingDistrictDto> data = (List<AiMatchingDistrictDto>) result.getData();
            if (data == null) {
                return Collections.emptyList();
            }
            // This line only checks the slot for null: getClass() throws NullPointerException if
            // the slot is null.
            repository.districtMapper.getClass();
            List<GetAiMatchingDistrictEntity> districts = new ArrayList<>(data.size());
            // Keeps the answer's order. A null element throws NullPointerException at getCity().
            for (AiMatchingDistrictDto dto : data) {
                districts.add(new GetAiMatchingDistrictEntity(dto.getCity(), dto.getAreas()));
            }
            return districts;
        }
        UserMatchingStateDto data = (UserMatchingStateDto) result.getData();
        repository.userStateMapper.getClass();
        return new GetUserMatchingStateEntity(data != null ? data.isCrMember() : null, data != null ? data.isAiMapped() : null);
    }
}
