/*
 * Stateless shared map step that wraps each value from a ParamSingleUseCase in ApiSuccess; a null
 * value is refused by the Kotlin non-null check.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.base;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import result.ApiResult;
import result.ApiSuccess;

final class ParamSuccessWrapper<T, R> implements Function {

    public static final ParamSuccessWrapper INSTANCE = new ParamSuccessWrapper<>();

    @Override
    public final ApiResult apply(Object o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return new ApiSuccess(o);
    }

}
