/*
 * Registers SiteMapViewModel with Hilt: BindsModule exposes it as a ViewModel, and KeyModule
 * returns its fully qualified class name as the string key.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.map;

import androidx.lifecycle.ViewModel;

public final class SiteMapViewModel_HiltModules {
    private SiteMapViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(SiteMapViewModel viewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewModel";
        }

        private KeyModule() {
        }
    }
}
