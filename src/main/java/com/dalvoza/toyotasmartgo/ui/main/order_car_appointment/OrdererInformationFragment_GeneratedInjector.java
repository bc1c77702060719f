/*
 * Declares the single method through which an OrdererInformationFragment is handed over for
 * injection.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

public interface OrdererInformationFragment_GeneratedInjector {
  void injectOrdererInformationFragment(OrdererInformationFragment unused);
}
