package app.favorite;

import app.result.m_2;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import w2.i_2;

/**
 * Drops the ApiResult payload and always returns the shared m_2.a.
 */
public final class UnitResultMapper implements H5.d_2 {
    public static final UnitResultMapper INSTANCE = new UnitResultMapper();

    @Override
    public final Object apply(Object obj) {
        i_2.k("it", (ApiResult) obj);
        return m_2.a;
    }
}
