/*
 * Carries one nullable string field, data, which defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.qr_code

data class RegisterQrCodeDownloadDto(
    val data: String? = null
)
