package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.reactive.sources.CallableSingle;

import app.reactive.schedulers.SchedulerProvider;

import app.session.EncryptedPreferenceStore;

import app.result.VoidResult;

import app.task.DeferredTask;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Sends the stored hashed one-id, using a deferred task on the background scheduler.
 */
public final class PushOneIdUseCase extends SingleUseCase<VoidResult> {
    private final AuthRepository authRepository;

    public PushOneIdUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<VoidResult> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // Read once at build time. It is null if the key was never stored, and the task receives
        // that null.
        String hashOneId = ((EncryptedPreferenceStore) authDependencies.preferenceManager).preferences.getString("hashOneId", null);
        return new CallableSingle(1, new DeferredTask(2, hashOneId, authDependencies)).subscribeOn(SchedulerProvider.background);
    }
}
