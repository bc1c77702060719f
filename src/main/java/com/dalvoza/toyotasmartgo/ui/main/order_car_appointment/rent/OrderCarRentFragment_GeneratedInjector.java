/*
 * The rent fragment's component implements this, so its base class can inject it.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent;

public interface OrderCarRentFragment_GeneratedInjector {
    void injectOrderCarRentFragment(OrderCarRentFragment orderCarRentFragment);
}
