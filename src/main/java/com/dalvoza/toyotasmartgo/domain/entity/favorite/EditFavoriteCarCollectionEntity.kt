/*
 * Mirrors the add entity's shape, but its own nested PdfShare type keeps the two types distinct.
 */
package com.dalvoza.toyotasmartgo.domain.entity.favorite

data class EditFavoriteCarCollectionEntity(val id: Int? = null, val share: PdfShare? = null) {

    data class PdfShare(val pdf: String? = null, val pdfDownload: String? = null)
}
