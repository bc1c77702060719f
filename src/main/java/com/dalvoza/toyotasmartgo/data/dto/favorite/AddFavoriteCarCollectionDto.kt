/*
 * Carries an id and an optional nested PdfShare; every property is nullable and defaults to null.
 */
package com.dalvoza.toyotasmartgo.data.dto.favorite

data class AddFavoriteCarCollectionDto(
    val id: Int? = null,
    val share: PdfShare? = null
) {
    data class PdfShare(
        val pdf: String? = null,
        val pdf_download: String? = null
    )
}
