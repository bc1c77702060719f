/*
 * Holds one appointment history entry as parsed by Gson; every field defaults to null, so a
 * missing JSON key leaves that field null.
 */
package com.dalvoza.toyotasmartgo.data.dto.appointment_history

import com.google.gson.annotations.SerializedName

data class AppointmentHistoryDto(
    val id: Int? = null,
    val reservation_id: String? = null,
    val status: String? = null,
    val car_name: String? = null,
    val created_at: String? = null,
    val type: String? = null,
    @SerializedName("is_instant") val isInstant: Boolean? = null
)
