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

import app.session.PreferenceManager;

/**
 * Builds NotificationListViewModel from nine providers. Each get() fetches every dependency
 * afresh, so sharing or scoping is decided by the providers.
 */
public final class NotificationListViewModel_Factory implements Factory {
    private final b6.a_2 checkSignInUseCaseProvider;
    private final b6.a_2 deleteNotificationUseCaseProvider;
    private final b6.a_2 getCarModelInfoUseCaseProvider;
    private final b6.a_2 getNotificationListUseCaseProvider;
    private final b6.a_2 preferenceManagerProvider;
    private final b6.a_2 redirectHotaiOauthUrlUseCaseProvider;
    private final b6.a_2 readAllNotificationsUseCaseProvider;
    private final b6.a_2 readNotificationUseCaseProvider;
    private final b6.a_2 stateProvider;

    /**
     * Parameter order: state, list, read one, read all, delete, car model info, sign-in check,
     * OAuth redirect, preferences. The constructor, create and newInstance must agree on it.
     */
    public NotificationListViewModel_Factory(b6.a_2 stateProvider, b6.a_2 getNotificationListUseCaseProvider, b6.a_2 readNotificationUseCaseProvider, b6.a_2 readAllNotificationsUseCaseProvider, b6.a_2 deleteNotificationUseCaseProvider, b6.a_2 getCarModelInfoUseCaseProvider, b6.a_2 checkSignInUseCaseProvider, b6.a_2 redirectHotaiOauthUrlUseCaseProvider, b6.a_2 preferenceManagerProvider) {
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
     * All nine providers share one type, so swapped arguments still compile and fail only at the
     * casts in get().
     */
    public static NotificationListViewModel_Factory create(b6.a_2 stateProvider, b6.a_2 getNotificationListUseCaseProvider, b6.a_2 readNotificationUseCaseProvider, b6.a_2 readAllNotificationsUseCaseProvider, b6.a_2 deleteNotificationUseCaseProvider, b6.a_2 getCarModelInfoUseCaseProvider, b6.a_2 checkSignInUseCaseProvider, b6.a_2 redirectHotaiOauthUrlUseCaseProvider, b6.a_2 preferenceManagerProvider) {
        return new NotificationListViewModel_Factory(stateProvider, getNotificationListUseCaseProvider, readNotificationUseCaseProvider, readAllNotificationsUseCaseProvider, deleteNotificationUseCaseProvider, getCarModelInfoUseCaseProvider, checkSignInUseCaseProvider, redirectHotaiOauthUrlUseCaseProvider, preferenceManagerProvider);
    }

    public static NotificationListViewModel newInstance(SavedStateHandle savedStateHandle, GetNotificationListUseCase getNotificationListUseCase, ReadNotificationUseCase readNotificationUseCase, ReadAllNotificationsUseCase readAllNotificationsUseCase, DeleteNotificationUseCase deleteNotificationUseCase, GetCarModelInfoUseCase getCarModelInfoUseCase, CheckSignInUseCase checkSignInUseCase, RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase, PreferenceManager preferenceManager) {
        return new NotificationListViewModel(savedStateHandle, getNotificationListUseCase, readNotificationUseCase, readAllNotificationsUseCase, deleteNotificationUseCase, getCarModelInfoUseCase, checkSignInUseCase, redirectHotaiOauthUrlUseCase, preferenceManager);
    }

    @Override
    public NotificationListViewModel get() {
        // Each provider is called exactly once per view model built. A provider yielding the wrong
        // type fails here with ClassCastException.
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetNotificationListUseCase) this.getNotificationListUseCaseProvider.get(), (ReadNotificationUseCase) this.readNotificationUseCaseProvider.get(), (ReadAllNotificationsUseCase) this.readAllNotificationsUseCaseProvider.get(), (DeleteNotificationUseCase) this.deleteNotificationUseCaseProvider.get(), (GetCarModelInfoUseCase) this.getCarModelInfoUseCaseProvider.get(), (CheckSignInUseCase) this.checkSignInUseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) this.redirectHotaiOauthUrlUseCaseProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get());
    }
}
