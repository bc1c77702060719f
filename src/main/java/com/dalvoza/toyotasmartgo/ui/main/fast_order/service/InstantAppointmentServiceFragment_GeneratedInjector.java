/*
 * Declares the injection call that Hilt_InstantAppointmentServiceFragment.inject makes on the
 * component once it has cast it to this type.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

public interface InstantAppointmentServiceFragment_GeneratedInjector {
    void injectInstantAppointmentServiceFragment(InstantAppointmentServiceFragment fragmentInstantAppointmentServiceFragment);
}
