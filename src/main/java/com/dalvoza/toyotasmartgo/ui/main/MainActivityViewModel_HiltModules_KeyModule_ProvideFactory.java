/*
 * Supplies the view model's string key through dagger's Factory. A single shared instance is
 * created lazily through a holder class.
 */
package com.dalvoza.toyotasmartgo.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    /**
     * The nested holder class is initialized only on first access to getInstance, which makes the
     * singleton lazy and thread-safe under JVM class-initialization rules.
     */
    public static final class InstanceHolder {
        private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = MainActivityViewModel_HiltModules.KeyModule.provide();
        // Throws if the module returns null, so get() never hands out a null key.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
