/*
 * Holds the Hilt binding declarations for the installment ViewModel: one that binds it as a
 * ViewModel and one that supplies a string key naming it.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

import androidx.lifecycle.ViewModel;

public final class OrderCarInstallmentViewModel_HiltModules {

    private OrderCarInstallmentViewModel_HiltModules() {
    }

    public abstract static class BindsModule {

        private BindsModule() {
        }

        public abstract ViewModel binds(OrderCarInstallmentViewModel vm);
    }

    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * The key is the ViewModel's fully qualified class name, returned as the same constant
         * string on every call.
         */
        public static String provide() {
            return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentViewModel";
        }
    }
}
