/*
 * Holds two module shapes for InstantAppointmentInfoViewModel: BindsModule binds it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info;

import androidx.lifecycle.ViewModel;

public final class InstantAppointmentInfoViewModel_HiltModules {
    private InstantAppointmentInfoViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(InstantAppointmentInfoViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.fast_order.info.InstantAppointmentInfoViewModel";
        }
    }
}
