/*
 * Exposes the service view model's key string as a Provider, with a single shared instance handed
 * out by create().
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

import javax.inject.Provider;

public final class InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.instance();
    }

    /**
     * Fetches the key from KeyModule.provide, and checkNotNullFromProvides makes a null key fail
     * at once rather than later.
     */
    public static String provide() {
        String key = InstantAppointmentServiceViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    /**
     * Java initializes this holder only when instance() is first called, and every call returns
     * that one object.
     */
    public static final class InstanceHolder {
        private static final InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory();

        public static InstantAppointmentServiceViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
