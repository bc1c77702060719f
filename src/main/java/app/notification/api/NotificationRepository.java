package app.notification.api;

import app.session.ConfigSerializer;

import mapper.NotificationDtoMapper;

import remote.ApiClientHolder;

/**
 * Holds what the mappers read. The list branch checks store. The result and range branches check
 * resultConverter and rangeConverter.
 */
public final class NotificationRepository implements domain.NotificationRepository {
    public final ApiClientHolder api;
    public final NotificationDtoMapper store;
    public final ConfigSerializer resultConverter;
    public final ConfigSerializer rangeConverter;

    public NotificationRepository(ApiClientHolder api, NotificationDtoMapper store, ConfigSerializer resultConverter, ConfigSerializer rangeConverter) {
        this.api = api;
        this.store = store;
        this.resultConverter = resultConverter;
        this.rangeConverter = rangeConverter;
    }
}
