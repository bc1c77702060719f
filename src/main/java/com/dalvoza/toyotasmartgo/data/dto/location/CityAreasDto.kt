/*
 * Pairs an optional city string with an optional list of strings, both defaulting to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.location

data class CityAreasDto(
    val city: String? = null,
    val areas: List<String>? = null
)
