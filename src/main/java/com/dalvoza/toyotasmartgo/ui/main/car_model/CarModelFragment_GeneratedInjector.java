/*
 * Declares the call through which Hilt's component fills CarModelFragment's injected members.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

public interface CarModelFragment_GeneratedInjector {
  void injectCarModelFragment(CarModelFragment carModelFragment);
}
