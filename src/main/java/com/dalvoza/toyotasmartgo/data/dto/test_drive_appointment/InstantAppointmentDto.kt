/*
 * Holds one appointment record as an immutable value; only id is an Int, all other fields are
 * Strings, and every field defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

data class InstantAppointmentDto(
    val id: Int? = null,
    val car_name: String? = null,
    val engine_name: String? = null,
    val date: String? = null,
    val week: String? = null,
    val time: String? = null,
    val dealer_name: String? = null,
    val branch_name: String? = null,
    val test_ride_short: String? = null,
    val test_ride_long: String? = null,
)
