/*
 * Callback that takes one String when an inner decoration is selected.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines;

public interface SelectInnerDecorationListener {
    void onInnerDecorationSelected(String str);
}
