package messaging.dependencies;

import app.session.ConfigSerializer;

import com.google.firebase.messaging.d_2;

import repository.LocationAnnouncementRepository;

/**
 * Holds the messaging instance and token provider; both are final and set only once in the
 * constructor.
 */
public final class PushDependencies implements LocationAnnouncementRepository {
    public final d_2 messaging;
    public final ConfigSerializer tokenProvider;

    public PushDependencies(d_2 messaging, ConfigSerializer tokenProvider) {
        this.messaging = messaging;
        this.tokenProvider = tokenProvider;
    }
}
