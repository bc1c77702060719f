/*
 * Builds a Single that requests the Hotai account-modify redirect URL and maps the response into
 * an entity through AuthDtoMapper mode 5.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AuthRepository;

import app.api.auth.AuthApi;

import com.dalvoza.toyotasmartgo.domain.entity.hotai_oauth.RedirectHotaiModifyUrlEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import app.auth.mapper.AuthDtoMapper;

import app.auth.mapper.AuthDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectHotaiModifyUrlUseCase extends SingleUseCase<RedirectHotaiModifyUrlEntity> {
    private final AuthRepository authRepository;

    public RedirectHotaiModifyUrlUseCase(AuthRepository authRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.authRepository = authRepository;
    }

    @Override
    public Single<RedirectHotaiModifyUrlEntity> buildUseCase() {
        AuthDependencies authDependencies = (AuthDependencies) this.authRepository;
        // Any cast mismatch, whether of the repository or of the holder's api object, throws
        // ClassCastException while the Single is being built.
        return ((AuthApi) authDependencies.firebaseMessaging.api).redirectHotaiModifyUrl().map(new AuthDtoMapper(authDependencies, 5));
    }
}
