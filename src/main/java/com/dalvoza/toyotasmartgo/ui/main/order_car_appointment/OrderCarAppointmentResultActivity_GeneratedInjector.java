/*
 * Lets a component inject the dependencies of an OrderCarAppointmentResultActivity, called from
 * its base class.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

public interface OrderCarAppointmentResultActivity_GeneratedInjector {
  void injectOrderCarAppointmentResultActivity(
      OrderCarAppointmentResultActivity orderCarAppointmentResultActivity);
}
