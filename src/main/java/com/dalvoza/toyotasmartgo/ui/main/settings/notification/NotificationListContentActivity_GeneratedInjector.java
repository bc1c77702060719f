/*
 * NotificationListContentActivity's component is cast to this to inject the activity's members.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

public interface NotificationListContentActivity_GeneratedInjector {
    void injectNotificationListContentActivity(NotificationListContentActivity notificationListContentActivity);
}
