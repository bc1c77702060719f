/*
 * Supplies the SiteViewModel key string through one shared, stateless factory; create() always
 * returns the holder's instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.site;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first loaded, and class initialization makes that
         * creation thread-safe.
         */
        private static final SiteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SiteViewModel_HiltModules_KeyModule_ProvideFactory();

        public static SiteViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static SiteViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = SiteViewModel_HiltModules.KeyModule.provide();
        // Fails with a NullPointerException if the key module returns null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
