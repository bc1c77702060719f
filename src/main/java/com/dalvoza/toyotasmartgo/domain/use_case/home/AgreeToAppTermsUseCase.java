package com.dalvoza.toyotasmartgo.domain.use_case.home;

import checks.ParameterChecks;
import error.ErrorHandler;
import home.HomeRepository;
import homedata.HomeRepositoryImpl;
import homedata.HomeRepositoryTask;
import reactive.ReactiveSingle;
import result.Completion;
import singles.CallableSingle;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

/**
 * 同意 App 條款用例
 *
 * @see SingleUseCase
 */
public final class AgreeToAppTermsUseCase extends SingleUseCase<Completion> {

    private final HomeRepository homeRepository;

    /**
     * 建構子
     *
     * @param homeRepository Function for get or save data
     */
    public AgreeToAppTermsUseCase(HomeRepository homeRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        ParameterChecks.checkNotNull("homeRepository", homeRepository);
        ParameterChecks.checkNotNull("errorHandler", errorHandler);
        this.homeRepository = homeRepository;
    }

    /**
     * 建置用例
     *
     * @return ReactiveSingle<Completion>
     */
    @Override
    public ReactiveSingle<Completion> buildUseCase() {
        // Requires HomeRepositoryImpl; other HomeRepository implementations fail this cast.
        HomeRepositoryImpl homeRepository = (HomeRepositoryImpl) this.homeRepository;
        // Same task class as ShowAppTermsUseCase; only the second argument differs, 1 here and 0
        // there.
        HomeRepositoryTask agreeTask = new HomeRepositoryTask(homeRepository, 1);
        return new CallableSingle(1, agreeTask);
    }

}
