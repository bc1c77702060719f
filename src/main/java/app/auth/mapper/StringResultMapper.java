package app.auth.mapper;

import H5.d_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

public final class StringResultMapper implements d_2 {
    public static final StringResultMapper INSTANCE = new StringResultMapper();

    @Override
    public final Object apply(Object obj) {
        ApiResult result = (ApiResult) obj;
        i_2.k("it", result);
        String data = (String) result.getData();
        // A null payload becomes an empty string, so this mapper never returns null.
        return data == null ? "" : data;
    }
}
