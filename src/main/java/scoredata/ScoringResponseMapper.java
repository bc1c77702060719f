/*
 * Maps the scoring answer to Unit, whatever its data holds.
 */
package scoredata;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;

/**
 * The scoring answer carries nothing the app reads.
 */
public final class ScoringResponseMapper implements Function<ApiResult<Object>, Unit> {
    /**
     * The mapper holds no state, so one shared instance serves every call.
     */
    public static final ScoringResponseMapper INSTANCE = new ScoringResponseMapper();

    @Override
    public Unit apply(ApiResult<Object> result) {
        return Unit.INSTANCE;
    }
}
