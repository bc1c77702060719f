package com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment

/**
 * Test drive appointment.
 * */
data class InstantAppointmentEntity(
    val id: Int? = null,
    val carName: String? = null,
    val engineName: String? = null,
    val date: String? = null,
    val week: String? = null,
    val time: String? = null,
    val dealerName: String? = null,
    val branchName: String? = null,
    val testRideShort: String? = null,
    val testRideLong: String? = null
)
