/*
 * Holds six optional sign-up fields, all defaulting to null, in a Java-Serializable data class.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.sign_up

import java.io.Serializable

data class RegisterProfile(
    val name: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val sex: String? = null,
    val idNumber: String? = null,
    val phone: String? = null
) : Serializable
