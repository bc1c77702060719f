/*
 * Server answer holding a URL and a count, both nullable.
 */
package com.dalvoza.toyotasmartgo.data.dto.ai_matching

data class AiMatchingSalesDto(
    val url: String? = null,
    val count: Int? = null
)
