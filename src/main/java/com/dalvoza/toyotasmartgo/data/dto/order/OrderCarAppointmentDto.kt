/*
 * Appointment payload without @SerializedName, so its snake_case property names are the keys;
 * every field defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.order

data class OrderCarAppointmentDto(
    val order_id: String? = null,
    val mobile: String? = null,
    val dealer_code: String? = null,
    val branch_code: String? = null,
    val hotai_access_token: String? = null
)
