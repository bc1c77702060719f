/*
 * Bundles three nullable strings: pseudo id, device token and OS type.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class PutPseudoIdRequest(
    val pseudo_id: String? = null,
    val device_token: String? = null,
    val os_type: String? = null,
)
