package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import androidx.lifecycle.ViewModel;

/**
 * Holds two nested classes for OrderCarAppointmentResultViewModel: BindsModule exposes it as a
 * plain ViewModel, and KeyModule supplies its fully qualified class name as a string.
 */
public final class OrderCarAppointmentResultViewModel_HiltModules {
  private OrderCarAppointmentResultViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrderCarAppointmentResultViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string matches the class's package and name, so renaming or moving either leaves it
     * stale.
     */
    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentResultViewModel";
    }
  }
}
