/*
 * Gson-mapped service type entry, where the JSON key is_instant fills isInstant; any missing key
 * leaves its nullable field null.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

import com.google.gson.annotations.SerializedName

data class ServiceTypeDto (
    val id: Int? = null,
    val type: String? = null,
    val name: String? = null,
    val status: String? = null,
    @SerializedName("is_instant") val isInstant: Boolean? = null,
)
