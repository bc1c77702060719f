/*
 * Records agreement to the app terms through the home repository and completes with Unit. The work
 * runs in a HomeRepositoryTask made with 1 and called through Single.fromCallable, and
 * SingleUseCase.invoke wraps the result or error.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.home;

import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import home.HomeRepository;
import homedata.HomeRepositoryImpl;
import homedata.HomeRepositoryTask;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

/**
 * 同意 App 條款用例
 *
 * @see SingleUseCase
 */
public final class AgreeToAppTermsUseCase extends SingleUseCase<Unit> {

    private final HomeRepository homeRepository;

    /**
     * 建構子
     *
     * @param homeRepository Function for get or save data
     */
    public AgreeToAppTermsUseCase(HomeRepository homeRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.homeRepository = homeRepository;
    }

    /**
     * 建置用例
     *
     * @return ReactiveSingle<Completion>
     */
    @Override
    public Single<Unit> buildUseCase() {
        // HomeRepositoryTask takes the HomeRepositoryImpl class, so the interface field is cast
        // first.
        HomeRepositoryImpl homeRepository = (HomeRepositoryImpl) this.homeRepository;
        // ShowAppTermsUseCase builds the same task class with 0; here the value is 1.
        HomeRepositoryTask agreeTask = new HomeRepositoryTask(homeRepository, 1);
        // fromCallable delays the task until subscription and turns a thrown exception into a
        // stream error, which invoke reports as an ApiFailure.
        return Single.fromCallable(agreeTask);
    }

}
