/*
 * Holds a test drive booking as one immutable value; every property is a nullable String that
 * defaults to null, so callers may set any subset.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

data class BookingTestDriveRequest(
    val car_name: String? = null,
    val engine_name: String? = null,
    val type: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val dealer_code: String? = null,
    val branch_code: String? = null,
    val contact_option: String? = null,
    val expected_time: String? = null,
    val expected_location: String? = null,
)
