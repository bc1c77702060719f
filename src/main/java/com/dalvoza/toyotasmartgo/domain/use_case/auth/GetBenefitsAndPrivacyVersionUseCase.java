package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.auth.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetBenefitsAndPrivacyVersionEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import app.check.NullChecks;

/**
 * Fetches the benefits and privacy version, mapped by AuthDtoMapper.
 */
public final class GetBenefitsAndPrivacyVersionUseCase extends SingleUseCase<GetBenefitsAndPrivacyVersionEntity> {
    private final AuthRepository authRepository;

    public GetBenefitsAndPrivacyVersionUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("authRepository", authRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.authRepository = authRepository;
    }

    @Override
    public ReactiveSingle<GetBenefitsAndPrivacyVersionEntity> buildUseCase() {
        // The cast means any AuthRepository other than AuthDependencies throws ClassCastException.
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        return ((AuthApi) authDependencies.firebaseMessaging.m).getBenefitsAndPrivacyVersion().map(new AuthDtoMapper(authDependencies, 0));
    }
}
