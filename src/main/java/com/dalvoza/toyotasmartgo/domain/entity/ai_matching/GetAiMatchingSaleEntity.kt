/*
 * Pairs an optional URL with an optional count, both defaulting to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.ai_matching

data class GetAiMatchingSaleEntity(
    val url: String? = null,
    val count: Int? = null,
)
