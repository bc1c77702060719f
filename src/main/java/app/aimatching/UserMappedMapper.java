package app.aimatching;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;

/**
 * The answer to "member mapped" carries nothing the app reads.
 */
public final class UserMappedMapper implements Function<ApiResult<?>, Unit> {
    public static final UserMappedMapper instance = new UserMappedMapper();

    @Override
    public Unit apply(ApiResult<?> result) {
        return Unit.INSTANCE;
    }
}
