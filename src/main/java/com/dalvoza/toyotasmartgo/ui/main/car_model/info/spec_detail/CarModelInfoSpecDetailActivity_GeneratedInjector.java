/*
 * Declares the single method that Hilt_CarModelInfoSpecDetailActivity.inject calls on the
 * generated component.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail;

public interface CarModelInfoSpecDetailActivity_GeneratedInjector {

  void injectCarModelInfoSpecDetailActivity(CarModelInfoSpecDetailActivity unused);

}
