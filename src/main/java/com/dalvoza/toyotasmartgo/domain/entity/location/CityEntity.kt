/*
 * Describes a named city with an optional list of area strings.
 */
package com.dalvoza.toyotasmartgo.domain.entity.location

data class CityEntity(
    val name: String? = null,
    val area: List<String>? = null
)
