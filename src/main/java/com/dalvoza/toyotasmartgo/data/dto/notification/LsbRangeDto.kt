/*
 * Carries a single nullable range value, which stays null when not supplied.
 */
package com.dalvoza.toyotasmartgo.data.dto.notification

data class LsbRangeDto(
    val range:Int?=null
)
