/*
 * Holds one optional string, which stays null when nothing is supplied.
 */
package com.dalvoza.toyotasmartgo.data.dto.home

data class GetReferralUrlDto(
    val surveycake_url: String? = null
)
