/*
 * Flat record of thirteen nullable strings and one nullable Int price, all defaulting to null;
 * backticks let the keyword class serve as a property name.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

data class AvailableTimeDto(
    val time: String? = null,
    val dealerCode: String? = null,
    val cardlrcd: String? = null,
    val hdbrnhcd: String? = null,
    val hdbrnhnm: String? = null,
    val egno: String? = null,
    val iseq: String? = null,
    val licsno: String? = null,
    val carcd: String? = null,
    val carnm: String? = null,
    val `class`: String? = null,
    val carclrch1: String? = null,
    val carclrch2: String? = null,
    val price: Int? = null
)
