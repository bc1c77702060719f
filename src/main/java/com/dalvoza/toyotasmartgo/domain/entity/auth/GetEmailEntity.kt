/*
 * Wraps one nullable email string, which defaults to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class GetEmailEntity(
    val email: String? = null
)
