/*
 * Holds the API client and three DefaultFactories that NotificationMapper reads: store for
 * notification lists, rangeConverter for LSB ranges and resultConverter for notification results.
 */
package app.notification.api;

import app.session.DefaultFactories;

import app.api.ApiClientHolder;

public final class NotificationRepository implements notification.NotificationRepository {
    public final ApiClientHolder api;
    public final DefaultFactories store;
    public final DefaultFactories resultConverter;
    public final DefaultFactories rangeConverter;

    public NotificationRepository(ApiClientHolder api, DefaultFactories store, DefaultFactories resultConverter, DefaultFactories rangeConverter) {
        this.api = api;
        this.store = store;
        this.resultConverter = resultConverter;
        this.rangeConverter = rangeConverter;
    }
}
