package com.dalvoza.toyotasmartgo.domain.use_case.base;

import checks.ParameterChecks;
import error.Result;
import error.SuccessResult;
import functions.ResultTransform;

/**
 * One shared instance serves all calls; each value is checked for null before it becomes a
 * SuccessResult.
 */
final class ParamSuccessWrapper<T, R> implements ResultTransform {

    public static final ParamSuccessWrapper INSTANCE = new ParamSuccessWrapper<>();

    @Override
    public final Result apply(Object o) {
        ParameterChecks.checkNotNull("it", o);
        return new SuccessResult(o);
    }

}
