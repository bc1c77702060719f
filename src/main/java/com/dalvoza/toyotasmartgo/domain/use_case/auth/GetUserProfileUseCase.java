package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetUserProfileEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Fetches the user profile, mapped by AuthDtoMapper.
 */
public final class GetUserProfileUseCase extends SingleUseCase<GetUserProfileEntity> {
    private final AuthRepository authRepository;

    public GetUserProfileUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<GetUserProfileEntity> buildUseCase() {
        // Any AuthRepository other than AuthDependencies throws ClassCastException here.
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        return ((AuthApi) authDependencies.firebaseMessaging.m).getUserProfile().map(new AuthDtoMapper(authDependencies, 4));
    }
}
