/*
 * Pairs SiteListViewModel with Hilt: BindsModule binds it as a ViewModel, and KeyModule supplies
 * its fully qualified class name as a string key.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list;

import androidx.lifecycle.ViewModel;

public final class SiteListViewModel_HiltModules {
    private SiteListViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        public abstract ViewModel binds(SiteListViewModel viewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListViewModel";
        }

        private KeyModule() {
        }
    }
}
