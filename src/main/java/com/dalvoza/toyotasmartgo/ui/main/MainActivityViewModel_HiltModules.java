/*
 * Groups two binding modules for MainActivityViewModel. One supplies its fully qualified class
 * name as a string key; the other binds the class as a ViewModel.
 */
package com.dalvoza.toyotasmartgo.ui.main;

import androidx.lifecycle.ViewModel;

public final class MainActivityViewModel_HiltModules {
    private MainActivityViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // The key must match the view model's class name exactly, so renaming or moving the
            // class requires updating this string.
            return "com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel";
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MainActivityViewModel mainActivityViewModel);
    }
}
