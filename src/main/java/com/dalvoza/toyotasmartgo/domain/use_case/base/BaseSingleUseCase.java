/*
 * Holds the error handler that ParamSingleUseCase and SingleUseCase read through getErrorHandler
 * when they turn a stream error into an ApiFailure.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.base;

import handler.ErrorHandler;

public abstract class BaseSingleUseCase {

    private final ErrorHandler errorHandler;

    public BaseSingleUseCase(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public final ErrorHandler getErrorHandler() {
        return errorHandler;
    }

}
