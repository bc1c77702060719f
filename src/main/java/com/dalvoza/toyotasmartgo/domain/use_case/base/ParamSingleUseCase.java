package com.dalvoza.toyotasmartgo.domain.use_case.base;

import error.ErrorHandler;
import error.ErrorResult;
import error.Result;
import handler.ErrorHandlerImpl;
import reactive.ReactiveSingle;
import singles.ErrorResumeSingle;

public abstract class ParamSingleUseCase<P, R> extends BaseSingleUseCase {

    public ParamSingleUseCase(ErrorHandler errorHandler) {
        super(errorHandler);
    }

    /**
     * Builds the raw stream for one call; invoke wraps each value, and the success wrapper checks
     * every emitted value for null.
     */
    public abstract ReactiveSingle<R> buildUseCase(P param);

    // Wraps the value in a success result; errors become an error result instead of failing the stream.
    public final ReactiveSingle<Result> invoke(P param) {
        // Kind 0 makes ErrorMapper cast back to ParamSingleUseCase, so this value must stay paired
        // with this class.
        return new ErrorResumeSingle(
                buildUseCase(param).map(ParamSuccessWrapper.INSTANCE),
                new ErrorMapper(this, 0));
    }

    public static Result mapError(ParamSingleUseCase useCase, Throwable throwable) {
        return useCase.buildErrorResult(throwable);
    }

    private Result buildErrorResult(Throwable throwable) {
        ErrorHandler errorHandler = getErrorHandler();

        // Without a handler the error result carries null; a handler that is not an
        // ErrorHandlerImpl fails this cast.
        return new ErrorResult(errorHandler != null ? ((ErrorHandlerImpl) errorHandler).handle(throwable) : null);
    }

}
