/*
 * Groups two module types: BindsModule maps the rent view model to the ViewModel type, and
 * KeyModule returns its fully qualified class name as a key.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent;

import androidx.lifecycle.ViewModel;

public final class OrderCarRentViewModel_HiltModules {
    /**
     * Private constructors here and in the nested types prevent instances of these holders.
     */
    private OrderCarRentViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(OrderCarRentViewModel orderCarRentViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentViewModel";
        }
    }
}
