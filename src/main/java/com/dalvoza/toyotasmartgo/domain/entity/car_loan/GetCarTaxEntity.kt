/*
 * Holds tax records in a string-keyed map, each record a Tax with four nullable integer fields.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_loan

class GetCarTaxEntity(
    val tax: Map<String, Tax>? = null
) {
    data class Tax(
        val ID: Int? = null,
        val FEES: Int? = null,
        val LICENSE: Int? = null,
        val FUEL: Int? = null
    )
}
