/*
 * Gets home page data from the home API and turns it into a HomeEntity. The raw ApiResult first
 * passes through one ResultHandler as a side step, then a second ResultHandler maps it, and
 * SingleUseCase.invoke wraps the entity or any error.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.home;

import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import app.injection.ResultHandler;
import home.HomeRepository;
import homeapi.HomeApi;
import homedata.HomeRepositoryImpl;
import io.reactivex.rxjava3.core.Single;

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
        Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.homeRepository = homeRepository;
    }

    /**
     * 建置用例
     *
     * @return ReactiveSingle<HomeEntity>
     */
    @Override
    public Single<HomeEntity> buildUseCase() {
        HomeRepositoryImpl homeRepository = (HomeRepositoryImpl) this.homeRepository;
        // Data comes from the remote API reached through the repository's remote field, so the
        // repository must be HomeRepositoryImpl.
        Single<ApiResult<HomeDto>> homeResult = ((HomeApi) homeRepository.remote.api).getHomeData();
        // Built with 1, this handler only observes the raw result; it is not a mapping step.
        ResultHandler resultHandler = new ResultHandler(1, homeRepository);
        // doOnSuccess runs before map, so the handler sees the unmapped ApiResult of HomeDto; if
        // it throws, the map is skipped and the error becomes an ApiFailure.
        return homeResult.doOnSuccess(resultHandler)
                .map(new ResultHandler(4, homeRepository));
    }

}
