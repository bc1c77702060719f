/*
 * Holds one appointment history record as a data class whose every field is nullable and defaults
 * to null, so a record can be built from partial data. Status comes from AppointmentStatus and
 * service type from ServiceType, while the nested types group the proposed times and the site
 * details.
 */
package com.dalvoza.toyotasmartgo.domain.entity.appointment_history

import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType

data class AppointmentHistoryInfoEntity(
    val id: Int? = null,
    val appointmentId: String? = null,
    val status: AppointmentStatus? = null,
    val carName: String? = null,
    val createdTime: String? = null,
    val serviceType: ServiceType? = null,
    val expectedTime: ExpectedTime? = null,
    val expectedLocation: String? = null,
    val contactTime: String? = null,
    val site: Site? = null,
    val userName: String? = null,
    val userMobile: String? = null,
    val userEmail: String? = null,
    val isInstant: Boolean? = null,
    val engineName: String? = null,
    val reservedAt: String? = null,

) {

    /**
     * Each of the three proposed time strings is optional on its own, so any of them may be null.
     */
    data class ExpectedTime(
        val expectedTime1: String? = null,
        val expectedTime2: String? = null,
        val expectedTime3: String? = null,
    )

    /**
     * Location coordinates are kept as strings, so they need parsing before any numeric use.
     */
    data class Site(
        val dealerName: String? = null,
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null,
        val mapLink: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
    )
}
