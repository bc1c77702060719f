/*
 * Keeps only the score API client, set once by the constructor in a final public field.
 */
package scoredata;

import app.api.ApiClientHolder;
import scoredomain.ScoreRepository;

/**
 * Holds the score API.
 */
public final class ScoreRepositoryImpl implements ScoreRepository {
    public final ApiClientHolder remoteDataSource;

    public ScoreRepositoryImpl(ApiClientHolder remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }
}
