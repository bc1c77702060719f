package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.reactive.sources.CallableSingle;

import app.reactive.schedulers.SchedulerProvider;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.MembershipStatusCallable;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Emits the sign-in token string from a callable.
 */
public final class GetSignInTokenUseCase extends SingleUseCase<String> {
    private final AuthRepository authRepository;

    public GetSignInTokenUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<String> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        authDependencies.getClass();
        // The callable runs on the background scheduler, not on the caller's thread.
        return new CallableSingle(1, new MembershipStatusCallable(authDependencies, 1)).subscribeOn(SchedulerProvider.background);
    }
}
