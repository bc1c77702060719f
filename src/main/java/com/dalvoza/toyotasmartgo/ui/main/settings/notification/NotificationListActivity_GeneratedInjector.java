/*
 * The activity component is cast to this to inject NotificationListActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

public interface NotificationListActivity_GeneratedInjector {
    void injectNotificationListActivity(NotificationListActivity notificationListActivity);
}
