package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.api.auth.AuthApi;

import app.session.EncryptedPreferenceStore;

import app.result.VoidResult;

import com.google.firebase.messaging.d_2;
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterDeviceV2Request;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.ResultValidator;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Registers this device under the "android" platform.
 */
public final class RegisterDeviceV2UseCase extends SingleUseCase<VoidResult> {
    private final AuthRepository authRepository;

    public RegisterDeviceV2UseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<VoidResult> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // The device id is read when the use case is built, so a later change is not seen by a
        // single that was already built.
        String deviceId = ((EncryptedPreferenceStore) authDependencies.preferenceManager).getDeviceId();
        d_2 firebaseMessaging = authDependencies.firebaseMessaging;
        // Throws NullPointerException before any request is made if the field is null.
        firebaseMessaging.getClass();
        RegisterDeviceV2Request registerDeviceRequest = new RegisterDeviceV2Request(deviceId, "android");
        return ((AuthApi) firebaseMessaging.m).registerDeviceV2(registerDeviceRequest).map(ResultValidator.itemCheckInstanceAlt);
    }
}
