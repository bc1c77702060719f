/*
 * Stateless shared map step for SingleUseCase.invoke that puts each emitted value into ApiSuccess,
 * refusing null through the Kotlin parameter check.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.base;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import result.ApiResult;
import result.ApiSuccess;

final class SingleSuccessWrapper<T, R> implements Function {

    public static final SingleSuccessWrapper INSTANCE = new SingleSuccessWrapper<>();

    @Override
    public final ApiResult apply(Object o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return new ApiSuccess(o);
    }

}
