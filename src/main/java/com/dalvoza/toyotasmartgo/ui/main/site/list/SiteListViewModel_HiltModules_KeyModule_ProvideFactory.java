/*
 * Supplies the SiteListViewModel key string through Dagger's Factory interface by delegating to
 * KeyModule.provide.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static SiteListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = SiteListViewModel_HiltModules.KeyModule.provide();
        // Dagger check that throws if the module returned null; the string literal returned here
        // is never null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Holder idiom: the JVM builds INSTANCE on first use of this class, so create hands every
     * caller the same stateless factory.
     */
    public static final class InstanceHolder {
        private static final SiteListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SiteListViewModel_HiltModules_KeyModule_ProvideFactory();

        public static SiteListViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
