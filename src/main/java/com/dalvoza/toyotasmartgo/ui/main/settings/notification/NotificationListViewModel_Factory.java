/*
 * Dagger Factory for NotificationListViewModel. Each get() calls every one of its nine providers
 * once, casts each result to its expected type and passes them to newInstance, which calls the
 * view model constructor. The dependencies are a SavedStateHandle, the notification list, read,
 * read-all and delete use cases, GetCarModelInfoUseCase, CheckSignInUseCase,
 * RedirectHotaiOauthUrlUseCase and a PreferenceManager. Whether the dependencies are fresh on each
 * get() is up to the providers, but the view model itself is always a new object.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.DeleteNotificationUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.ReadAllNotificationsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.ReadNotificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.PreferenceManager;

public final class NotificationListViewModel_Factory implements Factory {
    /**
     * Fields are declared alphabetically, but the constructor takes them in a different order,
     * which create, newInstance and get all follow.
     */
    private final Provider checkSignInUseCaseProvider;
    private final Provider deleteNotificationUseCaseProvider;
    private final Provider getCarModelInfoUseCaseProvider;
    private final Provider getNotificationListUseCaseProvider;
    private final Provider preferenceManagerProvider;
    private final Provider redirectHotaiOauthUrlUseCaseProvider;
    private final Provider readAllNotificationsUseCaseProvider;
    private final Provider readNotificationUseCaseProvider;
    private final Provider stateProvider;

    /**
     * All nine parameters share the raw Provider type, so a swapped pair still compiles. The
     * mistake surfaces only in get(), where a cast such as (ReadNotificationUseCase) meets a
     * ReadAllNotificationsUseCase and throws ClassCastException.
     */
    public NotificationListViewModel_Factory(Provider stateProvider, Provider getNotificationListUseCaseProvider, Provider readNotificationUseCaseProvider, Provider readAllNotificationsUseCaseProvider, Provider deleteNotificationUseCaseProvider, Provider getCarModelInfoUseCaseProvider, Provider checkSignInUseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider, Provider preferenceManagerProvider) {
        this.stateProvider = stateProvider;
        this.getNotificationListUseCaseProvider = getNotificationListUseCaseProvider;
        this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
        this.readAllNotificationsUseCaseProvider = readAllNotificationsUseCaseProvider;
        this.deleteNotificationUseCaseProvider = deleteNotificationUseCaseProvider;
        this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
        this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
        this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    /**
     * Static form of the constructor, with the same argument order.
     */
    public static NotificationListViewModel_Factory create(Provider stateProvider, Provider getNotificationListUseCaseProvider, Provider readNotificationUseCaseProvider, Provider readAllNotificationsUseCaseProvider, Provider deleteNotificationUseCaseProvider, Provider getCarModelInfoUseCaseProvider, Provider checkSignInUseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider, Provider preferenceManagerProvider) {
        return new NotificationListViewModel_Factory(stateProvider, getNotificationListUseCaseProvider, readNotificationUseCaseProvider, readAllNotificationsUseCaseProvider, deleteNotificationUseCaseProvider, getCarModelInfoUseCaseProvider, checkSignInUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, preferenceManagerProvider);
    }

    /**
     * Builds the view model from ready objects, skipping the providers. Its parameter order
     * matches the view model constructor's.
     */
    public static NotificationListViewModel newInstance(SavedStateHandle savedStateHandle, GetNotificationListUseCase getNotificationListUseCase, ReadNotificationUseCase readNotificationUseCase, ReadAllNotificationsUseCase readAllNotificationsUseCase, DeleteNotificationUseCase deleteNotificationUseCase, GetCarModelInfoUseCase getCarModelInfoUseCase, CheckSignInUseCase checkSignInUseCase, RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, PreferenceManager preferenceManager) {
        return new NotificationListViewModel(savedStateHandle, getNotificationListUseCase, readNotificationUseCase, readAllNotificationsUseCase, deleteNotificationUseCase, getCarModelInfoUseCase, checkSignInUseCase, redirectHotaiOauthUrlUseCase, preferenceManager);
    }

    @Override
    public NotificationListViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetNotificationListUseCase) this.getNotificationListUseCaseProvider.get(), (ReadNotificationUseCase) this.readNotificationUseCaseProvider.get(), (ReadAllNotificationsUseCase) this.readAllNotificationsUseCaseProvider.get(), (DeleteNotificationUseCase) this.deleteNotificationUseCaseProvider.get(), (GetCarModelInfoUseCase) this.getCarModelInfoUseCaseProvider.get(), (CheckSignInUseCase) this.checkSignInUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) this.redirectHotaiOauthUrlUseCaseProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get());
    }
}
