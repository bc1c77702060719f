/*
 * Wraps an optional list of nested records in a field written with backticks, and every value
 * defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.location

data class VendorEntity(
    val `data`: List<LocalVendorInfo>? = null
) {
    /**
     * Each record holds optional strings plus two nullable Double values.
     */
    data class LocalVendorInfo(
        val name: String? = null,
        val dealer: String? = null,
        val branch: String? = null,
        val lan: Double? = null,
        val lon: Double? = null,
        val type: String? = null,
        val region: String? = null
    )
}
