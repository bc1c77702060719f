/*
 * Supplies the RedeemGiftListViewModel key string to Dagger through one shared, stateless factory
 * instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class RedeemGiftListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, which happens on the
     * first create() call, and the JVM's class initialization makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        private static final RedeemGiftListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemGiftListViewModel_HiltModules_KeyModule_ProvideFactory();

        public static RedeemGiftListViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static RedeemGiftListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = RedeemGiftListViewModel_HiltModules.KeyModule.provide();
        // Throws a NullPointerException if the module returned null, since a provides method may
        // not yield null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
