/*
 * Hilt modules for SiteViewModel: one binds it as a ViewModel, the other supplies its fully
 * qualified class name as the lookup key.
 */
package com.dalvoza.toyotasmartgo.ui.main.site;

import androidx.lifecycle.ViewModel;

public final class SiteViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(SiteViewModel viewmodel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.site.SiteViewModel";
        }

        private KeyModule() {
        }
    }

    private SiteViewModel_HiltModules() {
    }
}
