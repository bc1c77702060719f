/*
 * Factory for the view model key string: create returns one shared instance, and get delegates to
 * the static provide, which reads the key from KeyModule.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCarOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static OrderCarOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.a();
    }

    public static String provide() {
        String provide = OrderCarOffersViewModel_HiltModules.KeyModule.provide();
        // Throws if the module returned null, so a caller never receives a null key.
        Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }

    public static final class InstanceHolder {
        /**
         * The nested class is initialized only on the first call to a(), so the shared instance is
         * built lazily and exactly once.
         */
        private static final OrderCarOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCarOffersViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static OrderCarOffersViewModel_HiltModules_KeyModule_ProvideFactory a() {
            return INSTANCE;
        }
    }
}
