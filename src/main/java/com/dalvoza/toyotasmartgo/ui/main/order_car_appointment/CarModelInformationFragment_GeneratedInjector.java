/*
 * Lets a component inject the dependencies of a CarModelInformationFragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

public interface CarModelInformationFragment_GeneratedInjector {
  void injectCarModelInformationFragment(CarModelInformationFragment carModelInformationFragment);
}
