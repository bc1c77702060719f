/*
 * A shared single-instance factory that returns the compare-models view model's class-name key,
 * checked for null before it is returned.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CarCompareModelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarCompareModelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers building the instance until create() first runs. Class
    // initialization makes that creation happen once, even across threads.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String s = CarCompareModelsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    private static final CarCompareModelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarCompareModelsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CarCompareModelsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
