/*
 * Has the same shape as the add-collection type: an id and optional PDF strings, all null by
 * default.
 */
package com.dalvoza.toyotasmartgo.data.dto.favorite

data class EditFavoriteCarCollectionDto(
    val id: Int? = null,
    val share: PdfShare? = null
) {
    data class PdfShare(
        val pdf: String? = null,
        val pdf_download: String? = null
    )
}
