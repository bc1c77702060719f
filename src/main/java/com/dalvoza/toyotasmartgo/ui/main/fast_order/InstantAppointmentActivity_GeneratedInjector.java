/*
 * Declares the Hilt hook that fills an InstantAppointmentActivity's injected members.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order;

public interface InstantAppointmentActivity_GeneratedInjector {
  void injectInstantAppointmentActivity(InstantAppointmentActivity instantAppointmentActivity);
}
