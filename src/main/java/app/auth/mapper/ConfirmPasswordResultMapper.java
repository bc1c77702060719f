/*
 * An RxJava Function that answers a confirm-password result with Kotlin's Unit singleton, so
 * downstream learns only that a result arrived.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores the ApiResult payload and always returns the same m_2.a object.
 */
public final class ConfirmPasswordResultMapper implements Function<Object, Unit> {
    public static final ConfirmPasswordResultMapper INSTANCE = new ConfirmPasswordResultMapper();

    @Override
    public final Unit apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // A null input passes the cast above, so this check is what rejects it by throwing.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        return Unit.INSTANCE;
    }
}
