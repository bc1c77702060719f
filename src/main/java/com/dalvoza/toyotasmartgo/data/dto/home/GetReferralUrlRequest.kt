/*
 * Carries one optional string field, left null unless a caller sets it.
 */
package com.dalvoza.toyotasmartgo.data.dto.home

data class GetReferralUrlRequest(
    val surveycake_url: String? = null
)
