/*
 * Calls the notification API's readAllNotifications request and emits the outcome as a
 * NotificationResultEntity. It follows the same cast-and-map path as the other notification use
 * cases but uses NotificationMapper selector 2.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.notification;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import notification.NotificationRepository;

import notificationapi.NotificationApi;

import app.notification.api.NotificationMapper;

public final class ReadAllNotificationsUseCase extends SingleUseCase<NotificationResultEntity> {

    private final NotificationRepository notificationRepository;

    public ReadAllNotificationsUseCase(NotificationRepository notificationRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.notificationRepository = notificationRepository;
    }

    @Override
    public Single<NotificationResultEntity> buildUseCase() {
        // The repository and its api.api field are both downcast, so only the app-layer
        // NotificationRepository wired to a NotificationApi works here; any other type fails with
        // ClassCastException.
        app.notification.api.NotificationRepository repository = (app.notification.api.NotificationRepository) notificationRepository;
        return ((NotificationApi) repository.api.api).readAllNotifications().map(new NotificationMapper(repository, 2));
    }
}
