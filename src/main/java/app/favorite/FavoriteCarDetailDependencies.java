/*
 * Implements the favorite-car repository by calling the remote service held in the api client
 * holder and converting each call's Single result with a mapper; failures from the service pass
 * through to the caller as the Single's error.
 */
package app.favorite;

import app.api.ApiClientHolder;

import com.dalvoza.toyotasmartgo.data.dto.favorite.AddFavoriteCarRequest;
import com.dalvoza.toyotasmartgo.domain.entity.favorite.AddFavoriteCarCollectionEntity;
import com.dalvoza.toyotasmartgo.domain.repository.FavoriteCarRepository;

import favoriteapi.FavoriteCarService;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

import app.session.DefaultFactories;

public final class FavoriteCarDetailDependencies implements FavoriteCarRepository {

    public final ApiClientHolder<FavoriteCarService> service;

    public final DefaultFactories repository;

    public final DefaultFactories cache;

    public final DefaultFactories preferences;

    public final DefaultFactories dispatcher;

    public FavoriteCarDetailDependencies(ApiClientHolder<FavoriteCarService> service, DefaultFactories repository, DefaultFactories cache, DefaultFactories preferences, DefaultFactories dispatcher){
        super();
        this.service = service;
        this.repository = repository;
        this.cache = cache;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
    }

    @Override
    public Single<AddFavoriteCarCollectionEntity> addFavoriteCar(AddFavoriteCarRequest request) {
        // The add mapper is given this instance, so it can reach the holder and factories stored
        // here; it runs only when the network call succeeds.
        return service.api.addFavoriteCar(request).map(new AddFavoriteMapper(this));
    }

    @Override
    public Single<Unit> deleteFavoriteCar(String carId) {
        // The response is mapped to Unit, the type the repository declares, so callers only see
        // whether the delete completed or failed.
        return service.api.deleteFavoriteCar(carId).map(UnitResultMapper.INSTANCE);
    }
}
