package app.notification.api;

import app.result.m_2;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import H5.d_2;

import w2.i_2;

/**
 * Ignores the payload and returns m_2.a for every ApiResult. Other input throws
 * ClassCastException.
 */
public final class EmptyResultMapper implements d_2 {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    @Override
    public final Object apply(Object value) {
        i_2.k("it", (ApiResult) value);
        return m_2.a;
    }
}
