/*
 * Holds the Dagger modules for NotificationListViewModel. The abstract BindsModule exposes it as a
 * ViewModel, and KeyModule returns its fully qualified class name for use as its key.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import androidx.lifecycle.ViewModel;

public final class NotificationListViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(NotificationListViewModel notificationListViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListViewModel";
        }
    }

    private NotificationListViewModel_HiltModules() {
    }
}
