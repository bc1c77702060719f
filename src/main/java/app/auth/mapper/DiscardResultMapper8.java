package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * Returns the shared m_2.a object for any ApiResult and drops its payload.
 */
public final class DiscardResultMapper8 implements d_2 {
    public static final DiscardResultMapper8 INSTANCE = new DiscardResultMapper8();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
