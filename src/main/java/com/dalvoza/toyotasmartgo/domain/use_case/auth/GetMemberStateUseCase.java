/*
 * Builds a Single that gives the member state as a String from a MembershipStatusCallable built
 * with 0. The callable is evaluated lazily when the Single is subscribed.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.MembershipStatusCallable;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class GetMemberStateUseCase extends SingleUseCase<String> {
    private final AuthRepository authRepository;

    public GetMemberStateUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<String> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // A null dependencies object fails here with a NullPointerException before the callable is
        // built.
        authDependencies.getClass();
        // No subscribeOn is applied, unlike the sign-in check and the token use case. The callable
        // runs on whatever thread subscribes unless a scheduler is added further along.
        return Single.fromCallable(new MembershipStatusCallable(authDependencies, 0));
    }
}
