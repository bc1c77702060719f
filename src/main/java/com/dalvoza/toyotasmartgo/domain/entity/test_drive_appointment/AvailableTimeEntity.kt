/*
 * Immutable record of one time entry with dealer, branch and car details; every field defaults to
 * null, so callers set only what they have.
 */
package com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment

data class AvailableTimeEntity(
    val time: String? = null,
    val dealerCode: String? = null,
    val carDealerCode: String? = null,
    val headBranchCode: String? = null,
    val headBranchName: String? = null,
    val engineNumber: String? = null,
    val itinerarySequence: String? = null,
    val licenseNumber: String? = null,
    val carCode: String? = null,
    val carName: String? = null,
    val carClass: String? = null,
    val carInteriorColor: String? = null,
    val carExteriorColor: String? = null,
    val price: Int? = null,
)
