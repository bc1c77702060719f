/*
 * Pairs a non-null integer score with a non-null comment; neither has defaults.
 */
package com.dalvoza.toyotasmartgo.data.dto.score

data class ScoringRequestBody(
    val score: Int,
    val comment: String
)
