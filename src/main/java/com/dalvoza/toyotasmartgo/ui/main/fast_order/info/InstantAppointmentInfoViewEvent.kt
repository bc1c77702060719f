/*
 * Declares the info screen's event carrying an optional user-name error message id.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class InstantAppointmentInfoViewEvent {
    data class UserNameError(val errorMessageId: Int?) : ViewEvent.ViewEventData<Unit>()
}
