/*
 * Defines the view events the notification settings screen emits; each carries no result (Unit)
 * and at most a car number or the appointment data its receiver needs to navigate.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo

class NotificationViewEvent {

    data class RedirectCarModelInfo(
        val carNo: String?
    ) : ViewEvent.ViewEventData<Unit>()

    object StartOauthForFavoriteCar : ViewEvent.ViewEventData<Unit>()

    object RedirectFavouriteCarList : ViewEvent.ViewEventData<Unit>()

    data class RedirectOrderCarAppointment(
        val orderCarAppointmentVo: OrderCarAppointmentVo
    ) : ViewEvent.ViewEventData<Unit>()
}
