package com.dalvoza.toyotasmartgo.domain.use_case.favorite;

import checks.ParameterChecks;
import error.ErrorHandler;
import favorite.FavoriteCarRepository;
import favoriteapi.FavoriteCarService;
import favoritedata.FavoriteCarRepositoryImpl;
import app.injection.ResultHandler;
import reactive.ReactiveSingle;

import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

public final class GetFavoriteCarCollectionUseCase extends SingleUseCase<List<? extends FavoriteCarEntity>> {

    private final FavoriteCarRepository favoriteCarRepository;

    public GetFavoriteCarCollectionUseCase(FavoriteCarRepository favoriteCarRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        ParameterChecks.checkNotNull("favoriteCarRepository", favoriteCarRepository);
        ParameterChecks.checkNotNull("errorHandler", errorHandler);
        this.favoriteCarRepository = favoriteCarRepository;
    }

    @Override
    public ReactiveSingle<List<? extends FavoriteCarEntity>> buildUseCase() {
        // Requires FavoriteCarRepositoryImpl, or this cast fails.
        FavoriteCarRepositoryImpl favoriteCarRepository = (FavoriteCarRepositoryImpl) this.favoriteCarRepository;
        // This repository exposes its remote as client rather than service; the cast requires a
        // FavoriteCarService.
        return ((FavoriteCarService) favoriteCarRepository.remote.client)
                .getFavoriteCarCollection()
                .map(new ResultHandler(3, favoriteCarRepository));
    }

}
