package app.aimatching;

import app.api.ApiClientHolder;
import app.domain.aimatching.AiMatchingRepository;
import app.session.DefaultFactories;

/**
 * Holds the AI matching API and the mapper slots of its district, member-state and sales answers.
 */
public final class AiMatchingRepositoryImpl implements AiMatchingRepository {
    public final ApiClientHolder remoteSource;
    public final DefaultFactories districtMapper;
    public final DefaultFactories userStateMapper;
    public final DefaultFactories salesMapper;

    public AiMatchingRepositoryImpl(ApiClientHolder remoteSource, DefaultFactories districtMapper, DefaultFactories userStateMapper, DefaultFactories salesMapper) {
        this.remoteSource = remoteSource;
        this.districtMapper = districtMapper;
        this.userStateMapper = userStateMapper;
        this.salesMapper = salesMapper;
    }
}
