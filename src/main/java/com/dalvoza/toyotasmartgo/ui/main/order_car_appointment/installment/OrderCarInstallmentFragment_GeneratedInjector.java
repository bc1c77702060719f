package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

/**
 * generatedComponent() is cast to this type, so the component must implement it.
 */
public interface OrderCarInstallmentFragment_GeneratedInjector {

    /**
     * Injects the dependencies into the provided instance.
     */
    void injectOrderCarInstallmentFragment(OrderCarInstallmentFragment fragment);
}
