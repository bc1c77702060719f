/*
 * Plain class, not a data class, wrapping one nullable string that defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

class AgreeBenefitsAndPrivacyVersionDto(
    val data:String? = null
)
