package com.dalvoza.toyotasmartgo.data.dto.auth

import x3.b_2

/**
 * hashOneId defaults to null, giving a no-argument constructor.
 */
data class GetOneIdHashDto(
    @b_2("hash_one_id")
    val hashOneId:String? = null
)
