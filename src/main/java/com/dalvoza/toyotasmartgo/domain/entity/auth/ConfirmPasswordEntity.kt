/*
 * Wraps one nullable password string, which defaults to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class ConfirmPasswordEntity(
    val password: String? = null
)
