package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.reactive.sources.CallableSingle;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.MembershipStatusCallable;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Emits the member state string from a callable.
 */
public final class GetMemberStateUseCase extends SingleUseCase<String> {
    private final AuthRepository authRepository;

    public GetMemberStateUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<String> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        authDependencies.getClass();
        // Unlike CheckSignInUseCase, this does not call subscribeOn itself, so the callable runs
        // on whatever scheduler the subscription uses.
        return new CallableSingle(1, new MembershipStatusCallable(authDependencies, 0));
    }
}
