/*
 * Fetches the favorite car collection from the favorite-car service and maps the response into a
 * list of FavoriteCarEntity. The request is built on each invoke, and SingleUseCase.invoke wraps
 * the list or the request error into an ApiResult.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.favorite;

import kotlin.jvm.internal.Intrinsics;
import handler.ErrorHandler;
import com.dalvoza.toyotasmartgo.domain.repository.FavoriteCarRepository;
import favoriteapi.FavoriteCarService;
import app.favorite.FavoriteCarDetailDependencies;
import app.injection.ResultHandler;
import io.reactivex.rxjava3.core.Single;

import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

public final class GetFavoriteCarCollectionUseCase extends SingleUseCase<List<? extends FavoriteCarEntity>> {

    private final FavoriteCarRepository favoriteCarRepository;

    public GetFavoriteCarCollectionUseCase(FavoriteCarRepository favoriteCarRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        // Null arguments are rejected here, so buildUseCase can use the repository without a null
        // check.
        Intrinsics.checkNotNullParameter(favoriteCarRepository, "favoriteCarRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.favoriteCarRepository = favoriteCarRepository;
    }

    @Override
    public Single<List<? extends FavoriteCarEntity>> buildUseCase() {
        // The repository must be a FavoriteCarDetailDependencies instance; the API is reached
        // through its service field, not through the FavoriteCarRepository interface.
        FavoriteCarDetailDependencies favoriteCarRepository = (FavoriteCarDetailDependencies) this.favoriteCarRepository;
        // Mapping uses a ResultHandler made with 3 and the same repository, and it runs only when
        // the request succeeds.
        return ((FavoriteCarService) favoriteCarRepository.service.api)
                .getFavoriteCarCollection()
                .map(new ResultHandler(3, favoriteCarRepository));
    }

}
