package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * Maps any ApiResult to the shared m_2.a value and drops its data entirely.
 */
public final class DiscardResultMapper implements d_2 {
    public static final DiscardResultMapper INSTANCE = new DiscardResultMapper();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
