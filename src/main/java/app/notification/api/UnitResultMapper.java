/*
 * Rx mapping function that checks an ApiResult and replaces it with Unit. It has no state, so the
 * single INSTANCE is shared.
 */
package app.notification.api;

import kotlin.Unit;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UnitResultMapper implements Function<Object, Unit> {
    public static final UnitResultMapper INSTANCE = new UnitResultMapper();

    @Override
    public final Unit apply(Object value) {
        // The cast rejects non-ApiResult values, and the check rejects null under the name "it".
        Intrinsics.checkNotNullParameter((ApiResult) value, "it");
        return Unit.INSTANCE;
    }
}
