/*
 * Immutable value of five nullable strings, with data-class equality and copy.
 */
package com.dalvoza.toyotasmartgo.domain.entity.sales

data class SalesPersonEntity(
    val type: String?,
    val sectionCode: String?,
    val id: String?,
    val name: String?,
    val text: String?,
)
