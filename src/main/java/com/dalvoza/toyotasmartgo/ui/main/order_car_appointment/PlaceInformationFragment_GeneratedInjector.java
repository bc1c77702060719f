package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

/**
 * Declares the single method through which a PlaceInformationFragment is handed over for
 * injection.
 */
public interface PlaceInformationFragment_GeneratedInjector {
  void injectPlaceInformationFragment(PlaceInformationFragment unused);
}
