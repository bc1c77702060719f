/*
 * Groups five nullable strings; each defaults to null, so any may be missing.
 */
package com.dalvoza.toyotasmartgo.data.dto.sales

data class SalespersonDto(
    val type : String? = null,
    val section_code : String? = null,
    val sales_no : String? = null,
    val name : String? = null,
    val text: String? = null
)
