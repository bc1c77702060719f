/*
 * Supplies the rent view model's key string through one shared instance that forwards each request
 * to KeyModule.provide.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent;


import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderCarRentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Holder idiom: JVM class initialization creates INSTANCE thread-safely on first use of
     * InstanceHolder.
     */
    public static final class InstanceHolder {
        private static final OrderCarRentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCarRentViewModel_HiltModules_KeyModule_ProvideFactory();

        public static OrderCarRentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static OrderCarRentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the single shared instance on every call.
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String stringProvide = OrderCarRentViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException if the module yields null. Its constant return means this
        // passes.
        Preconditions.checkNotNullFromProvides(stringProvide);
        return stringProvide;
    }

    @Override
    public String get() {
        return provide();
    }
}
