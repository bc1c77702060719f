/*
 * Ties app-wide foreground and background changes to the AI matching timer and to analytics. On
 * stop it stops the matching timer. On start it reads whether notifications are enabled, sends
 * that as an analytics event, restarts the timer and writes false to the stored "aiMatched" flag.
 * Nothing runs until the observer is added to a Lifecycle, which the application class does with
 * the process lifecycle owner.
 */
package com.dalvoza.toyotasmartgo;

import androidx.core.app.NotificationManagerCompat;

import io.reactivex.rxjava3.core.Single;

import result.ApiResult;

import app.injection.ResultHandler;


import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.session.PreferenceManager;
import app.session.EncryptedPreferenceStore;

import com.dalvoza.toyotasmartgo.domain.use_case.event.SendFirebaseAnalyticsEventUseCase;
import com.dalvoza.toyotasmartgo.ui.util.AiMatchingManager;
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationLifecycleObserver implements LifecycleObserver {
    public final Context context;
    public final SendFirebaseAnalyticsEventUseCase sendFirebaseAnalyticsEventUseCase;
    public final PreferenceManager preferenceManager;

    public ApplicationLifecycleObserver(Context context, SendFirebaseAnalyticsEventUseCase sendFirebaseAnalyticsEventUseCase, PreferenceManager preferenceManager) {
        // Only the preference manager is null-checked here; the context and the analytics use case
        // are stored as given.
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        this.context = context;
        this.sendFirebaseAnalyticsEventUseCase = sendFirebaseAnalyticsEventUseCase;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Runs on ON_STOP and undoes the startMatchingTimer call made in the ON_START handler below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onAppBackground() {
        AiMatchingManager.Companion.stopMatchingTimer();
    }

    // Reports the notification permission state and resets the AI matching flag.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onAppForeground() {
        // This is read again on every return to the foreground, so a change the user made in
        // system settings while the app was away shows up in the next event.
        boolean isNotificationEnabled = NotificationManagerCompat.from(this.context).areNotificationsEnabled();
        FaEvent.HomeNotificationDetection homeNotificationDetection = new FaEvent.HomeNotificationDetection.NotificationState(isNotificationEnabled);
        SendFirebaseAnalyticsEventUseCase.Param param = new SendFirebaseAnalyticsEventUseCase.Param(homeNotificationDetection.getEventName(), homeNotificationDetection.getEventParameter());
        Single<ApiResult> result = this.sendFirebaseAnalyticsEventUseCase.invoke(param);
        // Handed to doOnSuccess below, so it runs with the analytics result when the request
        // succeeds.
        ResultHandler resultHandler = new ResultHandler(0, this.context);
        // Dereferences the Single, so a null result fails here with a NullPointerException before
        // any operator is chained.
        result.getClass();
        // The request starts only on subscribe(). The returned Disposable is not kept, so nothing
        // here cancels it.
        result.doOnSuccess(resultHandler).subscribe();
        AiMatchingManager.Companion.startMatchingTimer();
        // The cast needs the manager to be an EncryptedPreferenceStore; any other
        // PreferenceManager implementation throws ClassCastException here.
        SharedPreferences.Editor editor = ((EncryptedPreferenceStore) this.preferenceManager).preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Every return to the foreground writes false to "aiMatched", so its value never carries
        // over from an earlier foreground session. apply() writes it asynchronously.
        editor.putBoolean("aiMatched", false);
        editor.apply();
    }
}
