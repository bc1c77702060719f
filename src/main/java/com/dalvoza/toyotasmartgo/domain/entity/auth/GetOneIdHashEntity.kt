/*
 * Wraps one nullable oneIdHash string, which defaults to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class GetOneIdHashEntity(
    val oneIdHash: String? = null
)
