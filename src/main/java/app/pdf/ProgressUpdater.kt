package app.pdf

/**
 * Posted on the main thread by downloadPdf for each chunk when the length is known.
 */
fun updateProgress(holder: PdfHolder, totalBytesRead: Int, fileLength: Int) {
    // Solo se consulta el listener; no se le pasa el progreso
    holder.listener.view.statusListener
}
