/*
 * Dagger Factory that builds a new NotificationListContentViewModel on each get(). It reads a
 * SavedStateHandle, a GetNotificationListUseCase and a NotificationTrackUseCase from its three
 * providers. The providers are untyped, so get() casts each result. A provider returning another
 * type fails there with ClassCastException, not when the factory is made.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.NotificationTrackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListContentViewModel_Factory implements Factory {
    private final Provider getNotificationListUseCaseProvider;
    private final Provider notificationTrackUseCaseProvider;
    private final Provider stateProvider;

    /**
     * Arguments are positional and all share the Provider type, so swapping two still compiles and
     * only fails in get().
     */
    public NotificationListContentViewModel_Factory(Provider stateProvider, Provider getNotificationListUseCaseProvider, Provider notificationTrackUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.getNotificationListUseCaseProvider = getNotificationListUseCaseProvider;
        this.notificationTrackUseCaseProvider = notificationTrackUseCaseProvider;
    }

    public static NotificationListContentViewModel_Factory create(Provider stateProvider, Provider getNotificationListUseCaseProvider, Provider notificationTrackUseCaseProvider) {
        return new NotificationListContentViewModel_Factory(stateProvider, getNotificationListUseCaseProvider, notificationTrackUseCaseProvider);
    }

    /**
     * Builds the view model straight from ready objects, without providers; get() delegates here
     * after resolving each provider.
     */
    public static NotificationListContentViewModel newInstance(SavedStateHandle savedStateHandle, GetNotificationListUseCase getNotificationListUseCase, NotificationTrackUseCase notificationTrackUseCase) {
        return new NotificationListContentViewModel(savedStateHandle, getNotificationListUseCase, notificationTrackUseCase);
    }

    @Override
    public NotificationListContentViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetNotificationListUseCase) this.getNotificationListUseCaseProvider.get(), (NotificationTrackUseCase) this.notificationTrackUseCaseProvider.get());
    }
}
