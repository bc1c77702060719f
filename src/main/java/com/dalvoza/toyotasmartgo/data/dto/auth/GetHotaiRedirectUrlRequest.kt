/*
 * Request of four nullable strings: code challenge, challenge method, device name and device id.
 */
package com.dalvoza.toyotasmartgo.data.dto.auth

data class GetHotaiRedirectUrlRequest(

    val codeChallenge: String? = null,

    val codeChallengeMethod:String? = null,

    val deviceName:String? = null,

    val deviceId:String? = null,
)
