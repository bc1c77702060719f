package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.reactive.operators.OperatorSingle;

import app.api.auth.AuthApi;

import android.content.SharedPreferences;

import app.session.EncryptedPreferenceStore;

import app.result.VoidResult;

import com.google.firebase.messaging.d_2;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.support.LoanTabMediatorListener;

import app.auth.mapper.ResultValidator;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Clears the stored member state, then calls the logout endpoint.
 */
public final class LogoutUseCase extends SingleUseCase<VoidResult> {
    private final AuthRepository authRepository;

    public LogoutUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<VoidResult> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // This runs when the single is built, not when it is subscribed. The member state is
        // cleared even if the request fails or is never subscribed.
        SharedPreferences.Editor editor = ((EncryptedPreferenceStore) authDependencies.preferenceManager).preferences.edit();
        NullChecks.checkValue("editor", editor);
        // A null value makes the editor remove the key rather than store an empty string.
        editor.putString("memberState", null);
        editor.apply();
        d_2 firebaseMessaging = authDependencies.firebaseMessaging;
        AuthApi authApi = (AuthApi) firebaseMessaging.m;
        return new OperatorSingle(1, authApi.logout().map(ResultValidator.itemCheckInstance), new LoanTabMediatorListener(0, authDependencies));
    }
}
