/*
 * Wraps a single nullable string named data, defaulting to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class RegisterProfileEntity(
    val data: String? = null
)
