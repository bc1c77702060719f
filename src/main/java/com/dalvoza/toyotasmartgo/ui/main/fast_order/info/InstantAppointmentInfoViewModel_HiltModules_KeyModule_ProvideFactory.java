/*
 * Supplies the view model's string key from KeyModule through one shared factory instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info;

import javax.inject.Provider;

public final class InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.instance();
    }

    /**
     * Reads KeyModule.provide and passes the result through checkNotNullFromProvides, so a null
     * key fails here instead of flowing into the binding.
     */
    public static String provide() {
        String key = InstantAppointmentInfoViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    /**
     * The holder class is initialized on the first call to instance(), so create() always returns
     * the same object; the factory has no fields, so sharing it is harmless.
     */
    public static final class InstanceHolder {
        private static final InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory();

        public static InstantAppointmentInfoViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
