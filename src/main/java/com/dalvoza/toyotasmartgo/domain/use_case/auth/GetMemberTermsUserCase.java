package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetMemberTermsEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Fetches the member terms, mapped by AuthDtoMapper.
 */
public final class GetMemberTermsUserCase extends SingleUseCase<GetMemberTermsEntity> {
    private final AuthRepository authRepository;

    public GetMemberTermsUserCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<GetMemberTermsEntity> buildUseCase() {
        // Any AuthRepository other than AuthDependencies throws ClassCastException here.
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        return ((AuthApi) authDependencies.firebaseMessaging.m).getMemberTerms().map(new AuthDtoMapper(authDependencies, 2));
    }
}
