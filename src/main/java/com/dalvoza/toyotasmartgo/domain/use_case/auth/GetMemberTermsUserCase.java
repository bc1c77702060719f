/*
 * Builds a Single that fetches the member terms and maps them into one entity through
 * AuthDtoMapper mode 2.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetMemberTermsEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class GetMemberTermsUserCase extends SingleUseCase<GetMemberTermsEntity> {
    private final AuthRepository authRepository;

    public GetMemberTermsUserCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<GetMemberTermsEntity> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // Needs AuthDependencies and an AuthApi in the holder's api field; either mismatch throws
        // ClassCastException when the Single is built, not when it is subscribed.
        return ((AuthApi) authDependencies.firebaseMessaging.api).getMemberTerms().map(new AuthDtoMapper(authDependencies, 2));
    }
}
