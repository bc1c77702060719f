/*
 * Declares the single call a dependency component uses to inject CarModelAddSuccessActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.add_success;

public interface CarModelAddSuccessActivity_GeneratedInjector {
  void injectCarModelAddSuccessActivity(CarModelAddSuccessActivity carModelAddSuccessActivity);
}
