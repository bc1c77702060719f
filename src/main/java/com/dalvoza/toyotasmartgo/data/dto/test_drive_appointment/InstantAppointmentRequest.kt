/*
 * Holds the request body for an instant test-drive booking, gathering car, customer, dealer and
 * branch, and reservation time values that Gson serializes under the given JSON keys; every field
 * is nullable and defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment

import com.google.gson.annotations.SerializedName

data class InstantAppointmentRequest (
    @SerializedName("car_name") val carName: String? = null,
    @SerializedName("engine_name") val engineName: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,
    val gender: String? = null,
    @SerializedName("dealer_code") val dealerCode: String? = null,
    @SerializedName("branch_code") val branchCode: String? = null,
    @SerializedName("cardlrcd") val carDealerCode: String? = null,
    @SerializedName("hdbrnhcd") val headBranchCode: String? = null,
    @SerializedName("egno") val engineNumber: String? = null,
    @SerializedName("iseq") val itinerarySequence: String? = null,
    @SerializedName("reservation_datetime") val reservationDateTime: String? = null
)
