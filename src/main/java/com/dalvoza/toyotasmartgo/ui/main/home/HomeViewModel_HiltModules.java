/*
 * Two Hilt module parts for HomeViewModel. BindsModule binds it as a ViewModel, and KeyModule
 * supplies its fully qualified class name as the lookup key.
 */
package com.dalvoza.toyotasmartgo.ui.main.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(HomeViewModel homeViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.home.HomeViewModel";
        }
    }

    private HomeViewModel_HiltModules() {
    }
}
