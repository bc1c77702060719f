/*
 * Asks the home repository whether the app terms should be shown and emits the answer as a
 * Boolean. The lookup runs in a HomeRepositoryTask made with 0 and called lazily through
 * Single.fromCallable, and SingleUseCase.invoke wraps the answer or error.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.home;

import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import home.HomeRepository;
import homedata.HomeRepositoryImpl;
import homedata.HomeRepositoryTask;
import io.reactivex.rxjava3.core.Single;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

public final class ShowAppTermsUseCase extends SingleUseCase<Boolean> {

    private final HomeRepository homeRepository;

    public ShowAppTermsUseCase(HomeRepository homeRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.homeRepository = homeRepository;
    }

    @Override
    public Single<Boolean> buildUseCase() {
        HomeRepositoryImpl homeRepository = (HomeRepositoryImpl) this.homeRepository;
        // The same task class with 1 records agreement in AgreeToAppTermsUseCase; 0 here gives the
        // Boolean read.
        HomeRepositoryTask showTask = new HomeRepositoryTask(homeRepository, 0);
        return Single.fromCallable(showTask);
    }

}
