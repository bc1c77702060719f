/*
 * Holds two module types: BindsModule maps the insurance view model to the ViewModel type, and
 * KeyModule returns its fully qualified class name as a key.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance;

import androidx.lifecycle.ViewModel;

public final class OrderCarInsuranceViewModel_HiltModules {
    /**
     * Private constructors here and in the nested types stop these holders from being
     * instantiated.
     */
    private OrderCarInsuranceViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(OrderCarInsuranceViewModel orderCarInsuranceViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceViewModel";
        }
    }
}
