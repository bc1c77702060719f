/*
 * Gives a Boolean sign-in check. A MembershipStatusCallable built with 2 runs against the auth
 * dependencies once the Single is subscribed, on RxJava's io scheduler.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.auth.mapper.MembershipStatusCallable;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class CheckSignInUseCase extends SingleUseCase<Boolean> {
    private final AuthRepository authRepository;

    public CheckSignInUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<Boolean> buildUseCase() {
        // Needs the repository to be AuthDependencies; any other AuthRepository implementation
        // throws ClassCastException.
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // Dereferences the dependencies, so a null value fails here rather than later inside the
        // callable.
        authDependencies.getClass();
        MembershipStatusCallable callable = new MembershipStatusCallable(authDependencies, 2);
        // fromCallable defers the work until subscription, and subscribeOn moves it off the
        // subscribing thread.
        return Single.fromCallable(callable).subscribeOn(Schedulers.io());
    }
}
