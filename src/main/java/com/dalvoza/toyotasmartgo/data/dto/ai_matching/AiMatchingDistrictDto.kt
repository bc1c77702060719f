/*
 * Server answer: one city and its area names, both nullable.
 */
package com.dalvoza.toyotasmartgo.data.dto.ai_matching

data class AiMatchingDistrictDto(
    val city: String? = null,
    val areas: List<String>? = null
)
