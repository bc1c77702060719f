package order;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import lang.Checks;
import reactive.ResultTransform;

public final class BooleanDataMapper implements ResultTransform {
    public static final BooleanDataMapper INSTANCE = new BooleanDataMapper();

    @Override
    public final Object apply(Object obj) {
        // Only data equal to true yields true; any other value yields false.
        ApiResult it = (ApiResult) obj;
        Checks.checkNotNull("it", it);
        return Checks.areEqual(it.getData(), true);
    }
}
