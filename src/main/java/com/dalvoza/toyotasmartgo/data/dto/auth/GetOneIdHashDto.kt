/*
 * Gson maps the JSON key hash_one_id onto the nullable hashOneId property.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

import com.google.gson.annotations.SerializedName

data class GetOneIdHashDto(
    @SerializedName("hash_one_id")
    val hashOneId:String? = null
)
