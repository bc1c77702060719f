package homedata;

import app.api.ApiClientHolder;
import app.session.DefaultFactories;
import app.session.PreferenceManager;
import home.HomeRepository;

/**
 * Holds the preference store, the home API and the mapper slots of the home answers.
 */
public final class HomeRepositoryImpl implements HomeRepository {
    public final PreferenceManager preferenceManager;
    public final ApiClientHolder remote;
    public final DefaultFactories bannerMapper;
    public final DefaultFactories mapper;

    public HomeRepositoryImpl(PreferenceManager preferenceManager, ApiClientHolder remote, DefaultFactories bannerMapper, DefaultFactories mapper) {
        this.preferenceManager = preferenceManager;
        this.remote = remote;
        this.bannerMapper = bannerMapper;
        this.mapper = mapper;
    }
}
