/*
 * Carries one nullable flag for whether an activity is online.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_model

data class ActivityStateDto(
    val isActivityOnline: Boolean? = null
)
