/*
 * Serves as the onErrorReturn function for both use-case bases. It sends each error to the static
 * mapError of the matching subclass, so one class covers use cases with and without a parameter.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.base;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorMapper implements Function {

    public final BaseSingleUseCase useCase;

    // 0 for a ParamSingleUseCase, any other value for a SingleUseCase
    public final int kind;

    public ErrorMapper(BaseSingleUseCase useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public final Object apply(Object o) {
        // The kind must match the real subclass: ParamSingleUseCase.invoke passes 0 and
        // SingleUseCase.invoke passes 1. Any other pairing fails the cast inside the error path.
        switch (this.kind) {
            case 0: {
                return ParamSingleUseCase.mapError((ParamSingleUseCase) this.useCase, (Throwable) o);
            }
            default: {
                return SingleUseCase.mapError((SingleUseCase) this.useCase, (Throwable) o);
            }
        }
    }

}
