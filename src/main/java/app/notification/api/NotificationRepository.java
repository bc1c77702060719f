package app.notification.api;

import app.mapper.StatelessMapper;

import app.api.ApiClientHolder;

/**
 * Holds what the mappers read. The list branch checks store. The result and range branches check
 * resultConverter and rangeConverter.
 */
public final class NotificationRepository implements notification.NotificationRepository {
    public final ApiClientHolder api;
    public final StatelessMapper store;
    public final StatelessMapper resultConverter;
    public final StatelessMapper rangeConverter;

    public NotificationRepository(ApiClientHolder api, StatelessMapper store, StatelessMapper resultConverter, StatelessMapper rangeConverter) {
        this.api = api;
        this.store = store;
        this.resultConverter = resultConverter;
        this.rangeConverter = rangeConverter;
    }
}
