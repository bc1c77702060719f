/*
 * Keeps the sales API client and the salesperson mapper slot in final public fields.
 * SalesPersonMapper reaches mapper through this class.
 */
package salesdata;

import app.api.ApiClientHolder;
import app.session.DefaultFactories;
import salesdomain.SalesRepository;

/**
 * Holds the sales API and the salesperson mapper slot.
 */
public final class SalesRepositoryImpl implements SalesRepository {
    public final ApiClientHolder remoteDataSource;
    public final DefaultFactories mapper;

    public SalesRepositoryImpl(ApiClientHolder remoteDataSource, DefaultFactories mapper) {
        this.remoteDataSource = remoteDataSource;
        this.mapper = mapper;
    }
}
