/*
 * Maps string keys to Tax entries; the map and every Tax field may be null.
 */
package com.dalvoza.toyotasmartgo.data.dto.car_loan

data class GetCarTaxDto(
    val tax: Map<String, Tax>? = null
) {
    data class Tax(
        val ID: Int? = null,
        val FEES: Int? = null,
        val LICENSE: Int? = null,
        val FUEL: Int? = null
    )

}
