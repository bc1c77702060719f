package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.hotai_oauth.RedirectHotaiModifyUrlEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

public final class RedirectHotaiModifyUrlUseCase extends SingleUseCase<RedirectHotaiModifyUrlEntity> {
    private final AuthRepository authRepository;

    public RedirectHotaiModifyUrlUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<RedirectHotaiModifyUrlEntity> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        return ((AuthApi) authDependencies.firebaseMessaging.m).redirectHotaiModifyUrl().map(new AuthDtoMapper(authDependencies, 5));
    }
}
