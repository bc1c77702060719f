package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetOneIdHashEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Fetches the hashed one-id, mapped by AuthDtoMapper.
 */
public final class GetOneIdHashUseCase extends SingleUseCase<GetOneIdHashEntity> {
    private final AuthRepository authRepository;

    public GetOneIdHashUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<GetOneIdHashEntity> buildUseCase() {
        // The cast means only AuthDependencies works as the repository.
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        return ((AuthApi) authDependencies.firebaseMessaging.m).getOneIdHash().map(new AuthDtoMapper(authDependencies, 3));
    }
}
