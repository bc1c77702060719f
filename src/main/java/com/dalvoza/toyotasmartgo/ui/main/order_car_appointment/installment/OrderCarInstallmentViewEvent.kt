/*
 * Groups one view event object that carries a Unit payload.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class OrderCarInstallmentViewEvent {
    object CustomLoanUpdated : ViewEvent.ViewEventData<Unit>()
}
