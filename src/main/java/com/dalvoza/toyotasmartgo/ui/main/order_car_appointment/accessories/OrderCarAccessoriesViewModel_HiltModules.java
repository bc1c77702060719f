package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

import androidx.lifecycle.ViewModel;

/**
 * Provides the class-name key of {@link OrderCarAccessoriesViewModel} and binds it as a
 * {@link ViewModel}.
 */
public final class OrderCarAccessoriesViewModel_HiltModules {
  private OrderCarAccessoriesViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This key must equal the fully qualified name of OrderCarAccessoriesViewModel. Moving or
      // renaming the class without updating the string breaks the lookup.
      return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrderCarAccessoriesViewModel vm);
  }
}
