/*
 * The contract Hilt_OrderCarAccessoriesFragment casts its component to, so it can inject the
 * fragment once.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories;

public interface OrderCarAccessoriesFragment_GeneratedInjector {
  void injectOrderCarAccessoriesFragment(OrderCarAccessoriesFragment orderCarAccessoriesFragment);
}
