/*
 * Declares the event that carries a nullable errorMessageId from user-name validation.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class OrdererInformationViewEvent {
	data class UserNameError(val errorMessageId: Int?) : ViewEvent.ViewEventData<Unit>()
}
