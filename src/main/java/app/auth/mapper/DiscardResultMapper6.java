package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * Maps every ApiResult, whatever it contains, to the single shared m_2.a value.
 */
public final class DiscardResultMapper6 implements d_2 {
    public static final DiscardResultMapper6 INSTANCE = new DiscardResultMapper6();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
