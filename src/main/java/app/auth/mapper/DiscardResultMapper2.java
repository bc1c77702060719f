package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * Ignores the ApiResult payload and always returns the same m_2.a object.
 */
public final class DiscardResultMapper2 implements d_2 {
    public static final DiscardResultMapper2 INSTANCE = new DiscardResultMapper2();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
