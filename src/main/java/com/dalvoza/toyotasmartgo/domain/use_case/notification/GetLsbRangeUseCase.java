/*
 * Fetches the LSB range as a Single by calling the notification API held in the repository and
 * mapping the reply with NotificationMapper selector 1. The sibling notification use cases share
 * this mapper class with selectors 0 and 2.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.notification;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import com.dalvoza.toyotasmartgo.domain.entity.notification.LsbRangeEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import notification.NotificationRepository;

import notificationapi.NotificationApi;

import app.notification.api.NotificationMapper;

public final class GetLsbRangeUseCase extends SingleUseCase<LsbRangeEntity> {

    private final NotificationRepository notificationRepository;

    public GetLsbRangeUseCase(NotificationRepository notificationRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.notificationRepository = notificationRepository;
    }

    @Override
    public Single<LsbRangeEntity> buildUseCase() {
        // Requires the injected domain repository to be the app-layer NotificationRepository whose
        // api.api field holds a NotificationApi; otherwise the cast throws.
        app.notification.api.NotificationRepository repository = (app.notification.api.NotificationRepository) notificationRepository;
        return ((NotificationApi) repository.api.api).getLsbRange().map(new NotificationMapper(repository, 1));
    }
}
