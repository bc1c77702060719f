package app.favorite;

import api.ApiClientHolder;

import repository.FavoriteCarRepository;

import datasource.FavoriteCarLocalDataSource;
import datasource.FavoriteCarCache;
import datasource.FavoritePreferences;
import datasource.CoroutineDispatchers;

/**
 * Holds the collaborators for favorite-car access. Each is stored exactly as passed, with no null
 * checks, and the fields are final, so they cannot be reassigned.
 */
public final class FavoriteCarDetailDependencies implements FavoriteCarRepository {

    public final ApiClientHolder service;

    public final FavoriteCarLocalDataSource repository;

    public final FavoriteCarCache cache;

    public final FavoritePreferences preferences;

    public final CoroutineDispatchers dispatcher;

    public FavoriteCarDetailDependencies(ApiClientHolder service, FavoriteCarLocalDataSource repository, FavoriteCarCache cache, FavoritePreferences preferences, CoroutineDispatchers dispatcher){
        super();
        this.service = service;
        this.repository = repository;
        this.cache = cache;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
    }
}
