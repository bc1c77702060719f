/*
 * Builds a Single that fetches the current benefits and privacy version through AuthApi and maps
 * the result into an entity. It does this through AuthDependencies, as the other auth use cases
 * do.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetBenefitsAndPrivacyVersionEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class GetBenefitsAndPrivacyVersionUseCase extends SingleUseCase<GetBenefitsAndPrivacyVersionEntity> {
    private final AuthRepository authRepository;

    public GetBenefitsAndPrivacyVersionUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<GetBenefitsAndPrivacyVersionEntity> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // The AuthApi is read from the holder field named firebaseMessaging. Mapper mode 0 is the
        // benefits and privacy conversion; the auth use cases here each pass their own value, 0 to
        // 5.
        return ((AuthApi) authDependencies.firebaseMessaging.api).getBenefitsAndPrivacyVersion().map(new AuthDtoMapper(authDependencies, 0));
    }
}
