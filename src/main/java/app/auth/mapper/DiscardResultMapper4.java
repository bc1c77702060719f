package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * Accepts any ApiResult, ignores its data, and returns the shared m_2.a object.
 */
public final class DiscardResultMapper4 implements d_2 {
    public static final DiscardResultMapper4 INSTANCE = new DiscardResultMapper4();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
