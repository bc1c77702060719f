/*
 * Two nullable membership flags of the user; absent fields stay null.
 */
package com.dalvoza.toyotasmartgo.data.dto.ai_matching

data class UserMatchingStateDto(
    val isCrMember: Boolean? = null,
    val isAiMapped: Boolean? = null
)
