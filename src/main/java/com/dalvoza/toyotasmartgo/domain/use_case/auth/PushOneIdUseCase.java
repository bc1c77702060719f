/*
 * Pushes the stored hashed one ID through a DeferredTask built with 2, as a Single that yields
 * Unit. The task runs on the io scheduler once subscribed.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.session.EncryptedPreferenceStore;

import kotlin.Unit;

import app.task.DeferredTask;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class PushOneIdUseCase extends SingleUseCase<Unit> {
    private final AuthRepository authRepository;

    public PushOneIdUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<Unit> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // The preference is read when the Single is built. A value stored after that, but before
        // subscription, is not seen, and the value is null when the key is absent.
        String hashOneId = ((EncryptedPreferenceStore) authDependencies.preferenceManager).preferences.getString("hashOneId", null);
        // fromCallable defers the task until subscription, and subscribeOn runs it on an io
        // thread.
        return Single.fromCallable(new DeferredTask(2, hashOneId, authDependencies)).subscribeOn(Schedulers.io());
    }
}
