/*
 * Carries name, email, birthday, sex and ID number as nullable strings; Gson writes idNumber under
 * the key id_number.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

data class RegisterProfileRequest(
    val name: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val sex: String? = null,
    @SerializedName("id_number") val idNumber: String? = null,
)
