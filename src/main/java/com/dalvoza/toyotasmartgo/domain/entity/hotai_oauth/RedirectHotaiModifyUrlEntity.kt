/*
 * Holds one nullable modify redirect URI, null by default when unset.
 */
package com.dalvoza.toyotasmartgo.domain.entity.hotai_oauth

data class RedirectHotaiModifyUrlEntity (
    val modifyRedirectUri: String? = null
)
