package com.dalvoza.toyotasmartgo.domain.use_case.home;

import checks.ParameterChecks;
import error.ErrorHandler;
import app.injection.ResultHandler;
import home.HomeRepository;
import homeapi.HomeApi;
import homedata.HomeRepositoryImpl;
import reactive.ReactiveSingle;
import wrappers.WrappedSingle;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.home.HomeDto;
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

/**
 * 取得首頁資料用例
 *
 * @see SingleUseCase
 */
public final class GetHomeDataUseCase extends SingleUseCase<HomeEntity> {

    private final HomeRepository homeRepository;

    /**
     * 建構子
     *
     * @param homeRepository Function for get or save data
     */
    public GetHomeDataUseCase(HomeRepository homeRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        ParameterChecks.checkNotNull("homeRepository", homeRepository);
        ParameterChecks.checkNotNull("errorHandler", errorHandler);
        this.homeRepository = homeRepository;
    }

    /**
     * 建置用例
     *
     * @return ReactiveSingle<HomeEntity>
     */
    @Override
    public ReactiveSingle<HomeEntity> buildUseCase() {
        HomeRepositoryImpl homeRepository = (HomeRepositoryImpl) this.homeRepository;
        // The API yields ApiResult<HomeDto>; the HomeEntity exists only after both handler steps
        // below.
        ReactiveSingle<ApiResult<HomeDto>> homeResult = ((HomeApi) homeRepository.remote.service).getHomeData();
        ResultHandler resultHandler = new ResultHandler(1, homeRepository);
        // Two handler steps run in sequence: WrappedSingle applies one ResultHandler to the API
        // result, and map then applies a second to produce the entity.
        return new WrappedSingle(2, homeResult, resultHandler)
                .map(new ResultHandler(4, homeRepository));
    }

}
