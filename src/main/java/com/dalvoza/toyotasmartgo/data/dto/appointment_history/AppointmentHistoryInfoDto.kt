/*
 * Holds the detailed record of one appointment as parsed by Gson, adding expected times, location,
 * contact details, branch and engine data to the list entry's fields. Nested JSON objects map to
 * the inner ExpectedTime and Branch classes, and every field defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.appointment_history

import com.google.gson.annotations.SerializedName

data class AppointmentHistoryInfoDto(
    val id: Int? = null,
    val reservation_id: String? = null,
    val status: String? = null,
    val car_name: String? = null,
    val created_at: String? = null,
    val type: String? = null,
    val expected_time: ExpectedTime? = null,
    val expected_location: String? = null,
    val contact_time: String? = null,
    val branch: Branch? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    @SerializedName("is_instant") val isInstant: Boolean? = null,
    @SerializedName("engine_name") val engineName: String? = null,
    @SerializedName("reserved_at") val reservedAt: String? = null
) {
    /**
     * Up to three candidate times, each read from its own JSON key.
     */
    data class ExpectedTime(
        val expected_time1: String? = null,
        val expected_time2: String? = null,
        val expected_time3: String? = null
    )

    /**
     * Latitude and longitude are held as strings, so any numeric use needs parsing first.
     */
    data class Branch(
        val dealer_name: String? = null,
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null,
        @SerializedName("map_link") val mapLink: String? = null,
        val latitude: String? = null,
        val longitude: String? = null
    )
}
