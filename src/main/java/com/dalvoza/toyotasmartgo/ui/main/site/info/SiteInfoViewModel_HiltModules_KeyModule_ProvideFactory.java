/*
 * Dagger factory for the view model key string. create returns one shared instance kept in a
 * holder class that loads lazily. get delegates to provide, which fetches the name from KeyModule
 * and passes it through checkNotNullFromProvides, so a null result throws instead of being
 * returned.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    public static final class InstanceHolder {
        private static final SiteInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SiteInfoViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SiteInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = SiteInfoViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }
}
