/*
 * Pairs a collection id with optional PDF share links; every field defaults to null.
 */
package com.dalvoza.toyotasmartgo.domain.entity.favorite

data class AddFavoriteCarCollectionEntity(val id: Int? = null, val share: PdfShare? = null) {

    data class PdfShare(val pdf: String? = null, val pdfDownload: String? = null)
}
