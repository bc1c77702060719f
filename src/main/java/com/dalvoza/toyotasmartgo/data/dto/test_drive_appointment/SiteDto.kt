/*
 * Holds one site record with its opening hours, feature flags, coordinates and images, plus nested
 * lists of displayed cars and sales staff. Every property in the outer class and both nested
 * classes is nullable and defaults to null, so any subset of fields can be supplied and the absent
 * ones read as null. As data classes they get value-based equals, hashCode, toString and copy
 * without extra code.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

/**
 * Coordinates, daily hours and image fields are raw strings, so callers must parse latitude and
 * longitude themselves and handle null or malformed text; only distance is numeric, as a Float.
 */
data class SiteDto(
	val type          : String?          = null,
	val dealer_code   : String?          = null,
	val code          : String?          = null,
	val dealer_name   : String?          = null,
	val name          : String?          = null,
	val full_name     : String?          = null,
	val address       : String?          = null,
	val phone         : String?          = null,
	val zip           : String?          = null,
	val car_status    : Boolean?          = null,
	val distance      : Float?          = null,
	val monday_time   : String?          = null,
	val tuesday_time  : String?          = null,
	val wednesday_time: String?          = null,
	val thursday_time : String?          = null,
	val friday_time   : String?          = null,
	val saturday_time : String?          = null,
	val sunday_time   : String?          = null,
	val holiday_time  : String?          = null,
	val morning       : Boolean?          = null,
	val night         : Boolean?          = null,
	val services      : Boolean?          = null,
	val metal         : Boolean?          = null,
	val aed           : Boolean?          = null,
	val hv_charging   : Boolean?          = null,
	val high          : String?          = null,
	val showroom      : String?          = null,
	val latitude      : String?          = null,
	val longitude     : String?          = null,
	val small_image   : String?          = null,
	val large_image   : String?          = null,
	val show_cars     : List<ShowCar>?   = null,
	val cloud_sales   : List<CloudSales>?= null,
	val bZ4X          : Boolean?         =null
){
	// One entry of show_cars; ShowCar() built with only its defaults has no number, name or image.
	data class ShowCar(
		val no   : String? = null,
		val name : String? = null,
		val image: String? = null
				)

	// One entry of cloud_sales; when lang is not supplied it is null rather than an empty list, so
	// readers must check for null.
	data class CloudSales(
		val emp_no   : String?        = null,
		val name     : String?        = null,
		val title    : String?        = null,
		val interest : String?        = null,
		val info     : String?        = null,
		val renarks  : String?        = null,
		val facebook : String?        = null,
		val line     : String?        = null,
		val phone    : String?        = null,
		val lang     : List<String>?  = null,
		val is_smoke : Boolean?        = null,
		val image_video: String?      = null,
		val image_link : String?      = null
					)
}
