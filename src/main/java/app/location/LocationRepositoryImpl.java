/*
 * Keeps the remote location API holder and the mapper slot given at construction; both fields are
 * final, so a repository stays tied to the pair it was created with.
 */
package app.location;

import app.api.ApiClientHolder;
import app.session.DefaultFactories;
import location.LocationRepository;

/**
 * Holds the location API and the city mapper slot.
 */
public final class LocationRepositoryImpl implements LocationRepository {
    public final ApiClientHolder remoteDataSource;
    public final DefaultFactories mapper;

    public LocationRepositoryImpl(ApiClientHolder remoteDataSource, DefaultFactories mapper) {
        this.remoteDataSource = remoteDataSource;
        this.mapper = mapper;
    }
}
