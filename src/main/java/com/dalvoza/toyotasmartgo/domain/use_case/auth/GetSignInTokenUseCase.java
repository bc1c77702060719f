/*
 * Builds a Single that gives the sign-in token as a String from a MembershipStatusCallable built
 * with 1. The work is deferred until subscription and runs on the io scheduler.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.MembershipStatusCallable;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class GetSignInTokenUseCase extends SingleUseCase<String> {
    private final AuthRepository authRepository;

    public GetSignInTokenUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<String> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // Dereferences the dependencies, so a null value fails here instead of inside the deferred
        // callable.
        authDependencies.getClass();
        // Shares the callable class with the member-state use case (mode 0) and the sign-in check
        // (mode 2); the int picks which result it produces.
        return Single.fromCallable(new MembershipStatusCallable(authDependencies, 1)).subscribeOn(Schedulers.io());
    }
}
