/*
 * Base for use cases that take one parameter. Subclasses build the raw Single, and invoke maps its
 * value to ApiSuccess or its error to ApiFailure through the inherited error handler, so callers
 * receive the outcome as a value.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.base;

import handler.ErrorHandler;
import handler.ErrorHandlerImpl;
import io.reactivex.rxjava3.core.Single;
import result.ApiFailure;
import result.ApiResult;

public abstract class ParamSingleUseCase<P, R> extends BaseSingleUseCase {

    public ParamSingleUseCase(ErrorHandler errorHandler) {
        super(errorHandler);
    }

    /**
     * Called synchronously by each invoke, so every call builds a fresh Single, and anything it
     * throws escapes invoke before onErrorReturn is attached.
     */
    public abstract Single<R> buildUseCase(P param);

    // Wraps the value in a success result; errors become an error result instead of failing the stream.
    public final Single<ApiResult> invoke(P param) {
        return buildUseCase(param).map(ParamSuccessWrapper.INSTANCE)
                .onErrorReturn(new ErrorMapper(this, 0));
    }

    /**
     * Static entry for ErrorMapper kind 0; it reaches the private buildErrorResult of the given
     * instance.
     */
    public static ApiResult mapError(ParamSingleUseCase useCase, Throwable throwable) {
        return useCase.buildErrorResult(throwable);
    }

    private ApiResult buildErrorResult(Throwable throwable) {
        ErrorHandler errorHandler = getErrorHandler();

        // A null handler gives an ApiFailure holding null, and a non-null handler is cast to
        // ErrorHandlerImpl before its result is wrapped.
        return new ApiFailure(errorHandler != null ? ((ErrorHandlerImpl) errorHandler).handle(throwable) : null);
    }

}
