/*
 * Pairs a BindsModule that binds InstantAppointmentServiceViewModel as a ViewModel with a
 * KeyModule that returns its fully qualified class name as the key.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

import androidx.lifecycle.ViewModel;

public final class InstantAppointmentServiceViewModel_HiltModules {
    private InstantAppointmentServiceViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(InstantAppointmentServiceViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceViewModel";
        }
    }
}
