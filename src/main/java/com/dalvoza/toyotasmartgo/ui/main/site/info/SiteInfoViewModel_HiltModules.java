/*
 * Holds the Hilt module classes for the site info view model. KeyModule supplies the class's fully
 * qualified name as a String key, and BindsModule binds SiteInfoViewModel as a ViewModel. Both
 * module classes, like the outer class, have private constructors.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info;

import androidx.lifecycle.ViewModel;

public final class SiteInfoViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoViewModel";
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SiteInfoViewModel siteInfoViewModel);
    }

    private SiteInfoViewModel_HiltModules() {
    }
}
