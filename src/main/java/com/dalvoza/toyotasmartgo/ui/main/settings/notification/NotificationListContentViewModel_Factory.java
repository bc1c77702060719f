package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.NotificationTrackUseCase;

import dagger.internal.Factory;

/**
 * Builds NotificationListContentViewModel. Each get() asks all three providers afresh, so sharing
 * or scoping is decided by the providers.
 */
public final class NotificationListContentViewModel_Factory implements Factory {
    private final b6.a_2 getNotificationListUseCaseProvider;
    private final b6.a_2 notificationTrackUseCaseProvider;
    private final b6.a_2 stateProvider;

    /**
     * Order is state, list use case, track use case. create and newInstance use the same order. A
     * swap still compiles, because all providers share one type.
     */
    public NotificationListContentViewModel_Factory(b6.a_2 stateProvider, b6.a_2 getNotificationListUseCaseProvider, b6.a_2 notificationTrackUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getNotificationListUseCaseProvider = getNotificationListUseCaseProvider;
        this.notificationTrackUseCaseProvider = notificationTrackUseCaseProvider;
    }

    public static NotificationListContentViewModel_Factory create(b6.a_2 stateProvider, b6.a_2 getNotificationListUseCaseProvider, b6.a_2 notificationTrackUseCaseProvider) {
        return new NotificationListContentViewModel_Factory(stateProvider, getNotificationListUseCaseProvider, notificationTrackUseCaseProvider);
    }

    public static NotificationListContentViewModel newInstance(SavedStateHandle savedStateHandle, GetNotificationListUseCase getNotificationListUseCase, NotificationTrackUseCase notificationTrackUseCase) {
        return new NotificationListContentViewModel(savedStateHandle, getNotificationListUseCase, notificationTrackUseCase);
    }

    @Override
    public NotificationListContentViewModel get() {
        // Each cast relies on the provider yielding the type named by its field. Miswiring fails
        // here with ClassCastException.
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetNotificationListUseCase) this.getNotificationListUseCaseProvider.get(), (NotificationTrackUseCase) this.notificationTrackUseCaseProvider.get());
    }
}
