/*
 * Builds a Single that fetches the group apps list for the Android platform and maps it into group
 * app entities.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GroupAppEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class GetGroupAppsUseCase extends SingleUseCase<List<? extends GroupAppEntity>> {
    private final AuthRepository authRepository;

    public GetGroupAppsUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<List<? extends GroupAppEntity>> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // The platform is fixed to "android" in the request. Mapper mode 1 turns the response into
        // a list of entities.
        return ((AuthApi) authDependencies.firebaseMessaging.api).getGroupApps("android").map(new AuthDtoMapper(authDependencies, 1));
    }
}
