/*
 * An RxJava Function that maps the pseudo-id send result to Kotlin's Unit singleton, reading no
 * field of the result.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores the result's data entirely and always returns the shared m_2.a.
 */
public final class SendUserPseudoIdResultMapper implements Function<Object, Unit> {
    public static final SendUserPseudoIdResultMapper INSTANCE = new SendUserPseudoIdResultMapper();

    @Override
    public final Unit apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Null survives the cast, so this is where a null input throws; an input that is not an
        // ApiResult fails at the cast.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        return Unit.INSTANCE;
    }
}
