/*
 * Discards a password-reset ApiResult and emits Unit, so the stream signals only that the call
 * completed; INSTANCE is shared and stateless.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordResultMapper implements Function<Object, Unit> {
    public static final ResetPasswordResultMapper INSTANCE = new ResetPasswordResultMapper();

    @Override
    public final Unit apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Null input throws before Unit is returned.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        return Unit.INSTANCE;
    }
}
