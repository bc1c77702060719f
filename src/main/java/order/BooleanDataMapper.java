/*
 * Maps an API result to true only when its data payload equals Boolean true; the shared INSTANCE
 * holds no state, so one object serves every call.
 */
package order;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

public final class BooleanDataMapper implements Function<Object, Boolean> {
    public static final BooleanDataMapper INSTANCE = new BooleanDataMapper();

    @Override
    public final Boolean apply(Object obj) {
        ApiResult it = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getData(), true);
    }
}
