/*
 * The contract the activity's Hilt component is cast to in order to inject
 * CarCompareModelsActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

public interface CarCompareModelsActivity_GeneratedInjector {
  void injectCarCompareModelsActivity(CarCompareModelsActivity carCompareModelsActivity);
}
