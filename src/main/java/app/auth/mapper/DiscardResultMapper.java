/*
 * Reduces any ApiResult to Unit and drops its data, so a stream keeps only the fact that a
 * response arrived; the shared INSTANCE holds no state.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class DiscardResultMapper implements Function<Object, Unit> {
    public static final DiscardResultMapper INSTANCE = new DiscardResultMapper();

    @Override
    public final Unit apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Null or non-ApiResult input still throws before Unit is returned.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        return Unit.INSTANCE;
    }
}
