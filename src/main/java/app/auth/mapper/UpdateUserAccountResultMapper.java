/*
 * Discards an account-update ApiResult and emits Unit, leaving just a completion signal; INSTANCE
 * is shared and holds no state.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserAccountResultMapper implements Function<Object, Unit> {
    public static final UpdateUserAccountResultMapper INSTANCE = new UpdateUserAccountResultMapper();

    @Override
    public final Unit apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Null input throws before Unit is returned.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        return Unit.INSTANCE;
    }
}
