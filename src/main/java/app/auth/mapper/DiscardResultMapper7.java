package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * Ignores the result's data entirely and always returns the shared m_2.a.
 */
public final class DiscardResultMapper7 implements d_2 {
    public static final DiscardResultMapper7 INSTANCE = new DiscardResultMapper7();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
