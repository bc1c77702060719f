/*
 * Declares one-shot event payloads for the booking screen. Each nested data class extends
 * ViewEvent.ViewEventData rather than the sealed class itself, and every field is nullable.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent

sealed class TestDriveAppointmentViewEvent {

    data class UserNameError(val errorMessageId: Int?) : ViewEvent.ViewEventData<Unit>()
    data class BookingSuccess(val faEventParam: FaEvent.TestDriveAppointment.ReservationInfo.Param?, val routeResource: RouteResourceVo?) : ViewEvent.ViewEventData<Unit>()
    data class SendOtpSuccess(val phone: String?) : ViewEvent.ViewEventData<Unit>()

    enum class InputType {
        Email,
        Mobile,
        Both
    }

}
