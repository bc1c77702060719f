package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

import x3.b_2

/**
 * Every field is nullable with a null default, so a request can be built with any subset of
 * fields; unset fields stay null, not empty strings.
 */
data class InstantAppointmentRequest (
    @b_2("car_name") val carName: String? = null,
    @b_2("engine_name") val engineName: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val gender: String? = null,
    @b_2("dealer_code") val dealerCode: String? = null,
    @b_2("branch_code") val branchCode: String? = null,
    @b_2("cardlrcd") val carDealerCode: String? = null,
    @b_2("hdbrnhcd") val headBranchCode: String? = null,
    @b_2("egno") val engineNumber: String? = null,
    @b_2("iseq") val itinerarySequence: String? = null,
    @b_2("reservation_datetime") val reservationDateTime: String? = null
)
