package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GroupAppEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Fetches the group app list for this platform, mapped by AuthDtoMapper.
 */
public final class GetGroupAppsUseCase extends SingleUseCase<List<? extends GroupAppEntity>> {
    private final AuthRepository authRepository;

    public GetGroupAppsUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<List<GroupAppEntity>> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // "android" is the same platform string that RegisterDeviceV2UseCase sends.
        return ((AuthApi) authDependencies.firebaseMessaging.m).getGroupApps("android").map(new AuthDtoMapper(authDependencies, 1));
    }
}
