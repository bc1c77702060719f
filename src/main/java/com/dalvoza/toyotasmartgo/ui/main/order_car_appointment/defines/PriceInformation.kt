/*
 * Holds a list price and a discounted price, either possibly null.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

data class PriceInformation(
	val price: Int?,
	val discountPrice: Int?
)
