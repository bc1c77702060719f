/*
 * Groups three optional expected-time strings, each defaulting to null when omitted.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

data class ExpectedTimeDto(
    val expected_time1: String? = null,
    val expected_time2: String? = null,
    val expected_time3: String? = null,
)
