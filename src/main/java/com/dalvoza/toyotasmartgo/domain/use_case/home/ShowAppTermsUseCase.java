package com.dalvoza.toyotasmartgo.domain.use_case.home;

import checks.ParameterChecks;
import error.ErrorHandler;
import home.HomeRepository;
import homedata.HomeRepositoryImpl;
import homedata.HomeRepositoryTask;
import reactive.ReactiveSingle;
import singles.CallableSingle;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

public final class ShowAppTermsUseCase extends SingleUseCase<Boolean> {

    private final HomeRepository homeRepository;

    public ShowAppTermsUseCase(HomeRepository homeRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        ParameterChecks.checkNotNull("homeRepository", homeRepository);
        ParameterChecks.checkNotNull("errorHandler", errorHandler);
        this.homeRepository = homeRepository;
    }

    @Override
    public ReactiveSingle<Boolean> buildUseCase() {
        // Requires HomeRepositoryImpl, or this cast fails.
        HomeRepositoryImpl homeRepository = (HomeRepositoryImpl) this.homeRepository;
        // Same task as AgreeToAppTermsUseCase with 0 as the second argument; its value becomes the
        // Boolean result.
        HomeRepositoryTask showTask = new HomeRepositoryTask(homeRepository, 0);
        return new CallableSingle(1, showTask);
    }

}
