package com.dalvoza.toyotasmartgo.domain.use_case.base;

import error.ErrorHandler;
import error.ErrorResult;
import error.Result;
import handler.ErrorHandlerImpl;
import reactive.ReactiveSingle;
import singles.ErrorResumeSingle;

public abstract class SingleUseCase<R> extends BaseSingleUseCase {

    public SingleUseCase(ErrorHandler errorHandler) {
        super(errorHandler);
    }

    /**
     * Builds the raw stream; invoke checks each value for null while wrapping it, and turns
     * failures into an ErrorResult.
     */
    public abstract ReactiveSingle<R> buildUseCase();

    // Wraps the value in a success result; errors become an error result instead of failing the stream.
    public final ReactiveSingle<Result> invoke() {
        // Kind 1, or any nonzero value, routes ErrorMapper to SingleUseCase.mapError; 0 would cast
        // this to ParamSingleUseCase and throw.
        return new ErrorResumeSingle(
                buildUseCase().map(SingleSuccessWrapper.INSTANCE),
                new ErrorMapper(this, 1));
    }

    public static Result mapError(SingleUseCase useCase, Throwable throwable) {
        return useCase.buildErrorResult(throwable);
    }

    private Result buildErrorResult(Throwable throwable) {
        ErrorHandler errorHandler = getErrorHandler();

        // A null handler yields an ErrorResult holding null; any handler other than
        // ErrorHandlerImpl fails this cast.
        return new ErrorResult(errorHandler != null ? ((ErrorHandlerImpl) errorHandler).handle(throwable) : null);
    }

}
