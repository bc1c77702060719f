/*
 * Supplies the installment ViewModel's string key from KeyModule through a Dagger Factory. It uses
 * one shared instance kept by a nested holder class.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;


import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = OrderCarInstallmentViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException if the module ever returns null, so a null key cannot enter
        // the graph.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Static holder: INSTANCE is created when getInstance first touches this class. The JVM's
     * class initialization makes that creation thread-safe without explicit locks.
     */
    public static final class InstanceHolder {
        private static final OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
                new OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory();

        public static OrderCarInstallmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
