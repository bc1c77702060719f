/*
 * Checks that an ApiResult is non-null and returns Unit, dropping its data; two shared instances
 * are created, one with mode 0 and one with mode 1.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class ResultValidator implements Function<Object, Unit> {
    public static final ResultValidator itemCheckInstance = new ResultValidator(0);
    public static final ResultValidator itemCheckInstanceAlt = new ResultValidator(1);
    /**
     * Any mode value other than 0 takes the default branches, and every branch performs the same
     * null check, so all modes behave alike.
     */
    public final int mode;

    public ResultValidator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Unit apply(Object obj) {
        // The single Unit value is the only possible return on every path.
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // The cast runs before the null check, so a non-ApiResult input throws
                // ClassCastException, while null passes the cast and is rejected by
                // checkNotNullParameter.
                ApiResult apiResult = (ApiResult) obj;
                switch (mode) {
                    case 0:
                        Intrinsics.checkNotNullParameter(apiResult, "it");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(apiResult, "it");
                        break;
                }
                return unit;
            }
            default: {
                ApiResult apiResult = (ApiResult) obj;
                switch (mode) {
                    case 0:
                        Intrinsics.checkNotNullParameter(apiResult, "it");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(apiResult, "it");
                        break;
                }
                return unit;
            }
        }
    }
}
