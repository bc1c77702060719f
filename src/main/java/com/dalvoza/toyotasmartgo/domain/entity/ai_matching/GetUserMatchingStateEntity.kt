/*
 * Holds two nullable flags; as a plain class, instances compare by reference.
 */
package com.dalvoza.toyotasmartgo.domain.entity.ai_matching

class GetUserMatchingStateEntity(
    val isCrMember: Boolean? = null,
    val isAiMapped: Boolean? = null,
)
