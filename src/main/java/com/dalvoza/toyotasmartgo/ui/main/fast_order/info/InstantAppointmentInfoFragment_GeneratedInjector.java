/*
 * Declares the single injection call that Hilt_InstantAppointmentInfoFragment.inject makes on its
 * component after casting it to this type.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info;

public interface InstantAppointmentInfoFragment_GeneratedInjector {
    void injectInstantAppointmentInfoFragment(InstantAppointmentInfoFragment fragmentInstantAppointmentInfoFragment);
}
