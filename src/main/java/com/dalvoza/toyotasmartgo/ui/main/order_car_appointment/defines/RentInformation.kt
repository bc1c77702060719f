/*
 * Records whether an order is a rental and its optional rent id.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

data class RentInformation(
	var isRent: Boolean = false,
	var rentId: Int? = null
)
