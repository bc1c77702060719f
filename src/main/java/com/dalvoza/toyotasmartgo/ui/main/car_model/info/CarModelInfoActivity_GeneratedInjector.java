/*
 * Declares the hook the generated component implements to inject the car model info activity.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info;

public interface CarModelInfoActivity_GeneratedInjector {
  void injectCarModelInfoActivity(CarModelInfoActivity carModelInfoActivity);
}
