/*
 * Groups the order appointment view events as ViewEvent.ViewEventData subtypes, which are nested
 * in the sealed class but do not extend it.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class OrderCarAppointmentViewEvent {

    object OrdererInfoValid: ViewEvent.ViewEventData<Unit>()

    object SameCarOrdered: ViewEvent.ViewEventData<Unit>()

    /**
     * The order id, which may be null, is passed up as the event payload.
     */
    data class OnReadyToPayment(val orderId: String?): ViewEvent.ViewEventData<String>(orderId)

    data class InputInvalid(val type: InputType): ViewEvent.ViewEventData<Unit>()

    enum class InputType {
        Email, Mobile, Both
    }
}
