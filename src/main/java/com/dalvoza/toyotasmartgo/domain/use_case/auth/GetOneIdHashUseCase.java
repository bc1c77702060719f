/*
 * Builds a Single that requests the hashed one ID from AuthApi and maps the response into one
 * entity through AuthDtoMapper mode 3.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetOneIdHashEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class GetOneIdHashUseCase extends SingleUseCase<GetOneIdHashEntity> {
    private final AuthRepository authRepository;

    public GetOneIdHashUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<GetOneIdHashEntity> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // The call is made when buildUseCase runs. Only the network request inside the returned
        // Single waits for subscription.
        return ((AuthApi) authDependencies.firebaseMessaging.api).getOneIdHash().map(new AuthDtoMapper(authDependencies, 3));
    }
}
