/*
 * Wraps a single nullable integer range, null when not supplied.
 */
package com.dalvoza.toyotasmartgo.domain.entity.notification

data class LsbRangeEntity(
    val range: Int? = null
)
