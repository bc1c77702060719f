/*
 * An RxJava Function that reduces a pseudo-id update result to Kotlin's Unit singleton, keeping
 * none of its data.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Discards the response data and hands back the shared m_2.a value.
 */
public final class PutPseudoIdResultMapper implements Function<Object, Unit> {
    public static final PutPseudoIdResultMapper INSTANCE = new PutPseudoIdResultMapper();

    @Override
    public final Unit apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // A null input gets through the cast, and this check throws for it instead.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        return Unit.INSTANCE;
    }
}
