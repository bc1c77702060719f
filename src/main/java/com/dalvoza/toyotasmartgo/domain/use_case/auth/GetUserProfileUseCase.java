/*
 * Builds a Single that fetches the user profile and maps it into a profile entity through
 * AuthDtoMapper mode 4.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetUserProfileEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class GetUserProfileUseCase extends SingleUseCase<GetUserProfileEntity> {
    private final AuthRepository authRepository;

    public GetUserProfileUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<GetUserProfileEntity> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // The API object comes from the holder field named firebaseMessaging, the same path the
        // other network-backed auth use cases use.
        return ((AuthApi) authDependencies.firebaseMessaging.api).getUserProfile().map(new AuthDtoMapper(authDependencies, 4));
    }
}
