/*
 * Logs the user out. It writes a null "memberState" to the stored preferences, calls the logout
 * endpoint and checks the response with ResultValidator. A LoanTabMediatorListener built with 0
 * runs once the Single ends.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import android.content.SharedPreferences;

import app.session.EncryptedPreferenceStore;

import kotlin.Unit;

import app.api.ApiClientHolder;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.support.LoanTabMediatorListener;

import app.auth.mapper.ResultValidator;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutUseCase extends SingleUseCase<Unit> {
    private final AuthRepository authRepository;

    public LogoutUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<Unit> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // This runs when buildUseCase is called, not on subscription, so the member state is
        // cleared even if the returned Single is never subscribed or the request fails.
        SharedPreferences.Editor editor = ((EncryptedPreferenceStore) authDependencies.preferenceManager).preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Writing null with putString removes the key, so later reads of "memberState" get their
        // default value.
        editor.putString("memberState", null);
        editor.apply();
        ApiClientHolder firebaseMessaging = authDependencies.firebaseMessaging;
        AuthApi authApi = (AuthApi) firebaseMessaging.api;
        // doFinally runs the listener after success, after error or on disposal. The item check
        // runs only on a successful response.
        return authApi.logout().map(ResultValidator.itemCheckInstance).doFinally(new LoanTabMediatorListener(0, authDependencies));
    }
}
