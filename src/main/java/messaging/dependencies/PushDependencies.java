/*
 * Holds an ApiClientHolder and a DefaultFactories, both set once in the constructor, as a
 * LocationAnnouncementRepository that declares no methods of its own here.
 */
package messaging.dependencies;

import app.session.DefaultFactories;

import app.api.ApiClientHolder;

import repository.LocationAnnouncementRepository;

public final class PushDependencies implements LocationAnnouncementRepository {
    public final ApiClientHolder messaging;
    public final DefaultFactories tokenProvider;

    public PushDependencies(ApiClientHolder messaging, DefaultFactories tokenProvider) {
        this.messaging = messaging;
        this.tokenProvider = tokenProvider;
    }
}
