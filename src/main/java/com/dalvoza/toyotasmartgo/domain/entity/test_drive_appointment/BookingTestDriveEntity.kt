/*
 * Holds one test drive booking as an immutable value, with its branch and up to three preferred
 * times grouped into nested types. Every property is nullable and defaults to null, so any subset
 * of fields can be set.
 */
package com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment

data class BookingTestDriveEntity(
    val id: Int? = null,
    val reservationId: String? = null,
    val status: String? = null,
    val carName: String? = null,
    val engineName: String? = null,
    val createdAt: String? = null,
    val type: String? = null,
    val expectedTime: ExpectedTime? = null,
    val expectedLocation: String? = null,
    val contactTime: String? = null,
    val branch: Branch? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val isInstant: Boolean? = null,
    val reservedAt: String? = null
) {

    /**
     * Latitude and longitude are strings, so callers must parse them before using them as numbers.
     */
    data class Branch(
        val dealerName: String? = null,
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null,
        val mapLink: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        val testRideShort: String? = null,
        val testRideLong: String? = null
    )

    /**
     * Three fixed slots rather than a list, and each one may be null on its own.
     */
    data class ExpectedTime(
        val expectedTime1: String? = null,
        val expectedTime2: String? = null,
        val expectedTime3: String? = null
    )
}
