/*
 * Holds nine nullable profile fields that all default to null, so a no-argument instance is valid;
 * id is an Int and the rest are strings.
 */
package com.dalvoza.toyotasmartgo.domain.entity.auth

data class GetUserProfileEntity(
    val id: Int? = null,
    val memberSequence: String? = null,
    val name: String? = null,
    val account: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val sex: String? = null,
    val idNumber: String? = null,
    val memberState: String? = null
)
