package com.dalvoza.toyotasmartgo.data.dto

/**
 * The JSON envelope of every server answer: `{"data": …}`.
 */
data class ApiResult<T>(
    val data: T? = null
)
