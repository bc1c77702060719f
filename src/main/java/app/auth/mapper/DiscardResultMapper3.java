package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * Discards the response data and hands back the shared m_2.a value.
 */
public final class DiscardResultMapper3 implements d_2 {
    public static final DiscardResultMapper3 INSTANCE = new DiscardResultMapper3();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
