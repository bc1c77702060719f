/*
 * Describes one appointment history record; every field is nullable and defaults to null, so a
 * record can be built from partial data.
 */
package com.dalvoza.toyotasmartgo.domain.entity.appointment_history

import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType

/**
 * The creation time stays a raw String, and no date parsing happens here.
 */
data class AppointmentHistoryEntity(
    val id: Int? = null,
    val appointmentId: String? = null,
    val status: AppointmentStatus? = null,
    val carName: String? = null,
    val createdTime: String? = null,
    val serviceType: ServiceType? = null,
    val isInstant: Boolean? = null,
)
