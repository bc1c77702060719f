/*
 * Holds the event sent when a PDF download has been saved.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.share

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class CarFavoritePDFReaderViewEvent {
    data class PdfDownLoadSuccess(val pdfUri: String) : ViewEvent.ViewEventData<Unit>()
}
