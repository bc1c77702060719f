/*
 * Groups two Hilt modules for the view model: KeyModule returns its fully qualified class name as
 * a key, and BindsModule binds the concrete class to ViewModel. Private constructors prevent
 * instantiation.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

import androidx.lifecycle.ViewModel;

public final class OrderCarOffersViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersViewModel";
        }
    }

    private OrderCarOffersViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds the concrete view model to the ViewModel type.
         */
        public abstract ViewModel binds(OrderCarOffersViewModel orderCarOffersViewModel);
    }
}
