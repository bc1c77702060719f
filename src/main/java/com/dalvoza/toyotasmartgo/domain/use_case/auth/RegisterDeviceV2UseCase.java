/*
 * Registers this device with the backend. It reads the stored device ID, wraps it with the
 * platform string "android" in a version 2 request and posts it through AuthApi. The response is
 * checked by ResultValidator's alternate item check and mapped to Unit.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import app.session.EncryptedPreferenceStore;

import kotlin.Unit;

import app.api.ApiClientHolder;
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterDeviceV2Request;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.ResultValidator;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDeviceV2UseCase extends SingleUseCase<Unit> {
    private final AuthRepository authRepository;

    public RegisterDeviceV2UseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<Unit> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // The device ID is read from the encrypted preference store when the Single is built. The
        // cast needs the preference manager to be an EncryptedPreferenceStore.
        String deviceId = ((EncryptedPreferenceStore) authDependencies.preferenceManager).getDeviceId();
        ApiClientHolder firebaseMessaging = authDependencies.firebaseMessaging;
        // Dereferences the API holder, so a null holder fails here before the request object is
        // built.
        firebaseMessaging.getClass();
        RegisterDeviceV2Request registerDeviceRequest = new RegisterDeviceV2Request(deviceId, "android");
        // Uses itemCheckInstanceAlt, while logout uses itemCheckInstance, so the two endpoints
        // have their responses checked by different ResultValidator instances.
        return ((AuthApi) firebaseMessaging.api).registerDeviceV2(registerDeviceRequest).map(ResultValidator.itemCheckInstanceAlt);
    }
}
