/*
 * Exposes the OrderHistoryListViewModel key from KeyModule as a Factory<String>. create() always
 * returns the single shared instance, and get() delegates to the static provide().
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    /**
     * The nested holder class defers creating INSTANCE until instance() is first called, relying
     * on class-initialization rules for one-time creation.
     */
    public static final class InstanceHolder {
        private static final OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory();

        public static OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static OrderHistoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static String provide() {
        String key = OrderHistoryListViewModel_HiltModules.KeyModule.provide();
        // Throws if KeyModule ever yields null, so a null key never reaches callers.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }
}
