/*
 * Callback that takes one String when a gift is selected.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines;

public interface SelectGiftListener {
    void onGiftSelected(String str);
}
