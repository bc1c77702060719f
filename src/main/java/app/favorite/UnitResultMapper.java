/*
 * Maps any non-null ApiResult to Unit and discards its payload. The stateless INSTANCE serves
 * every call.
 */
package app.favorite;

import kotlin.Unit;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class UnitResultMapper implements io.reactivex.rxjava3.functions.Function<Object, Unit> {
    public static final UnitResultMapper INSTANCE = new UnitResultMapper();

    @Override
    public final Unit apply(Object obj) {
        // A null result throws here, not a Unit.
        Intrinsics.checkNotNullParameter((ApiResult) obj, "it");
        return Unit.INSTANCE;
    }
}
