/*
 * Wraps one nullable string in a data field that defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class PutPseudoIdDto(
    val data: String? = null,
)
