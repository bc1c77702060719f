/*
 * The insurance fragment's component implements this, so the base class can inject the concrete
 * fragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance;

public interface OrderCarInsuranceFragment_GeneratedInjector {
    void injectOrderCarInsuranceFragment(OrderCarInsuranceFragment orderCarInsuranceFragment);
}
