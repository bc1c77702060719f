/*
 * Holds a city together with its list of areas; either may be null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.ai_matching

data class GetAiMatchingDistrictEntity(
    val city: String?,
    val areas: List<String>?
)
