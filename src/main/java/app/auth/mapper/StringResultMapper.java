/*
 * Unwraps a String payload from an ApiResult, substituting an empty string for a missing one.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class StringResultMapper implements Function<Object, String> {
    public static final StringResultMapper INSTANCE = new StringResultMapper();

    @Override
    public final String apply(Object obj) {
        ApiResult result = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        // RxJava rejects null from a map function, so the empty-string fallback keeps the stream
        // alive when no data comes back.
        String data = (String) result.getData();
        return data == null ? "" : data;
    }
}
