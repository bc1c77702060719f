/*
 * Holds one nullable integer count, which defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

data class ActivityQuotasDto(
    val data: Int? = null
)
