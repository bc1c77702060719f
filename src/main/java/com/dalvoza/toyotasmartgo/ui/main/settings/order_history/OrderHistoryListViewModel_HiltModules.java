/*
 * Holds two nested modules for OrderHistoryListViewModel. One binds it as a ViewModel, and the
 * other returns its fully qualified class name as a string key.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history;

import androidx.lifecycle.ViewModel;

public final class OrderHistoryListViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Abstract binding method; the private constructor means the module is never instantiated.
         */
        public abstract ViewModel binds(OrderHistoryListViewModel orderHistoryListViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListViewModel";
        }
    }

    private OrderHistoryListViewModel_HiltModules() {
    }
}
