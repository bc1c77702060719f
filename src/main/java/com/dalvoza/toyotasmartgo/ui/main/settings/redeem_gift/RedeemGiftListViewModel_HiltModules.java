/*
 * Holds the Hilt modules for RedeemGiftListViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies its fully qualified class name as the lookup key.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift;

import androidx.lifecycle.ViewModel;

public final class RedeemGiftListViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(RedeemGiftListViewModel viewmodel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListViewModel";
        }

        private KeyModule() {
        }
    }

    private RedeemGiftListViewModel_HiltModules() {
    }
}
