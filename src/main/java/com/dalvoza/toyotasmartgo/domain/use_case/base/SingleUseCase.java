/*
 * Base for use cases with no parameter. Subclasses supply buildUseCase, and invoke maps success to
 * ApiSuccess and any stream error to ApiFailure built by the inherited error handler, so the
 * returned Single carries either outcome as a value.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.base;

import handler.ErrorHandler;
import handler.ErrorHandlerImpl;
import io.reactivex.rxjava3.core.Single;
import result.ApiFailure;
import result.ApiResult;

public abstract class SingleUseCase<R> extends BaseSingleUseCase {

    public SingleUseCase(ErrorHandler errorHandler) {
        super(errorHandler);
    }

    /**
     * Called synchronously by each invoke, so every call gets a new Single from the subclass.
     */
    public abstract Single<R> buildUseCase();

    // Wraps the value in a success result; errors become an error result instead of failing the stream.
    public final Single<ApiResult> invoke() {
        return buildUseCase().map(SingleSuccessWrapper.INSTANCE)
                .onErrorReturn(new ErrorMapper(this, 1));
    }

    /**
     * Static entry for ErrorMapper with any kind other than 0; it reaches the private
     * buildErrorResult of the given instance.
     */
    public static ApiResult mapError(SingleUseCase useCase, Throwable throwable) {
        return useCase.buildErrorResult(throwable);
    }

    private ApiResult buildErrorResult(Throwable throwable) {
        ErrorHandler errorHandler = getErrorHandler();

        // With no handler the failure carries null; otherwise the handler is cast to
        // ErrorHandlerImpl, and its result for the throwable becomes the failure content.
        return new ApiFailure(errorHandler != null ? ((ErrorHandlerImpl) errorHandler).handle(throwable) : null);
    }

}
