/*
 * Holds one optional email string, defaulting to null when absent.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class HidingEmailEntity(
    val email: String? = null
)
