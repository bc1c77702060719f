/*
 * Holds one test drive booking as plain immutable data, with two nested value types for its
 * expected times and its branch. Every property is nullable and defaults to null, so an instance
 * can be built from any subset of fields.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

data class BookingTestDriveDto(
    val id: Int? = null,
    val reservation_id: String? = null,
    val status: String? = null,
    val car_name: String? = null,
    val engine_name: String? = null,
    val created_at: String? = null,
    val type: String? = null,
    val expected_time: ExpectedTime? = null,
    val expected_location: String? = null,
    val contact_time: String? = null,
    val branch: Branch? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val is_instant: Boolean? = null,
    val reserved_at: String? = null
) {

    /**
     * Holds up to three expected time strings, each of which may be null on its own.
     */
    data class ExpectedTime(
        val expected_time1: String? = null,
        val expected_time2: String? = null,
        val expected_time3: String? = null
    )

    /**
     * Latitude and longitude are kept as strings, so callers must parse them before using them as
     * numbers.
     */
    data class Branch(
        val dealer_name: String? = null,
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null,
        val map_link: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        val test_ride_short: String? = null,
        val test_ride_long: String? = null
    )
}
