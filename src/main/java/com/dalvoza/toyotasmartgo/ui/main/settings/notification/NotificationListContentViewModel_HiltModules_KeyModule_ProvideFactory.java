/*
 * Dagger Factory for the key string from
 * NotificationListContentViewModel_HiltModules.KeyModule.provide(). create() returns the single
 * instance held in InstanceHolder, which the JVM initializes only when getInstance first runs.
 * provide() passes the string through Preconditions.checkNotNullFromProvides before returning it,
 * and get() calls provide().
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import dagger.internal.Preconditions;


import dagger.internal.Factory;

public final class NotificationListContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        private static final NotificationListContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListContentViewModel_HiltModules_KeyModule_ProvideFactory();

        public static NotificationListContentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static NotificationListContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String provide = NotificationListContentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }
}
