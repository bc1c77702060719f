package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.reactive.sources.CallableSingle;

import app.reactive.schedulers.SchedulerProvider;

import app.auth.mapper.MembershipStatusCallable;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Emits whether the user is signed in, computed by a callable built from the auth dependencies.
 */
public final class CheckSignInUseCase extends SingleUseCase<Boolean> {
    private final AuthRepository authRepository;

    public CheckSignInUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<Boolean> buildUseCase() {
        // Works only with AuthDependencies. Any other AuthRepository throws ClassCastException
        // here.
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        authDependencies.getClass();
        MembershipStatusCallable callable = new MembershipStatusCallable(authDependencies, 2);
        // subscribeOn moves the callable to the background scheduler, so it never runs on the
        // subscriber's thread.
        return new CallableSingle(1, callable).subscribeOn(SchedulerProvider.background);
    }
}
