package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

import v5.c_2;

public final class OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public String get() {
    return provide();
  }

  public static OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The string is passed to com.bumptech.glide.c_2.e before being returned. The value returned is
   * the KeyModule string unchanged.
   */
  public static String provide() {
    String s = OrderCarAccessoriesViewModel_HiltModules.KeyModule.provide();
    com.bumptech.glide.c_2.e(s);
    return s;
  }

  /**
   * The holder class gives create() one shared instance, built when the holder is first used.
   */
  public static final class InstanceHolder {
    private static final OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OrderCarAccessoriesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
