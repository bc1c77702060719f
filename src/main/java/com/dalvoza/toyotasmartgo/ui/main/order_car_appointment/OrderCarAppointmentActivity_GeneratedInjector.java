/*
 * Lets a component inject the dependencies of an OrderCarAppointmentActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

public interface OrderCarAppointmentActivity_GeneratedInjector {
  void injectOrderCarAppointmentActivity(OrderCarAppointmentActivity orderCarAppointmentActivity);
}
