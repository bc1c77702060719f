/*
 * Loads the notification list as a Single of NotificationEntity items. The injected repository is
 * cast to its app-layer type, its nested API is called, and NotificationMapper with selector 0
 * turns the reply into the list; the base class receives the ErrorHandler.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.notification;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import notification.NotificationRepository;

import notificationapi.NotificationApi;

import app.notification.api.NotificationMapper;

public final class GetNotificationListUseCase extends SingleUseCase<List<NotificationEntity>> {

    private final NotificationRepository notificationRepository;

    public GetNotificationListUseCase(NotificationRepository notificationRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.notificationRepository = notificationRepository;
    }

    @Override
    public Single<List<NotificationEntity>> buildUseCase() {
        // This cast throws ClassCastException if a different NotificationRepository implementation
        // is injected.
        app.notification.api.NotificationRepository repository = (app.notification.api.NotificationRepository) notificationRepository;
        return ((NotificationApi) repository.api.api).getNotificationList().map(new NotificationMapper(repository, 0));
    }
}
