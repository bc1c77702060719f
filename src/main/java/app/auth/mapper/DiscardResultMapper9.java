package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * The payload is not read. Every call returns the same m_2.a value.
 */
public final class DiscardResultMapper9 implements d_2 {
    public static final DiscardResultMapper9 INSTANCE = new DiscardResultMapper9();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        return m_2.a;
    }
}
