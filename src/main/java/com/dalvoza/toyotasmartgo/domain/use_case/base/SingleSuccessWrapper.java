package com.dalvoza.toyotasmartgo.domain.use_case.base;

import checks.ParameterChecks;
import error.Result;
import error.SuccessResult;
import functions.ResultTransform;

final class SingleSuccessWrapper<T, R> implements ResultTransform {

    public static final SingleSuccessWrapper INSTANCE = new SingleSuccessWrapper<>();

    @Override
    public final Result apply(Object o) {
        ParameterChecks.checkNotNull("it", o);
        return new SuccessResult(o);
    }

}
