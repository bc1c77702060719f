package app.pdf

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun downloadPdf(holder: PdfHolder, url: String) {
    // Each UI callback is launched on the main thread and not awaited by this function.
    GlobalScope.launch(Dispatchers.Main) {
        downloadStarted(holder)
    }
    val context = holder.listener.view.context
    // One fixed cache file name, so each download replaces the previous file.
    val pdfFile = File(context.cacheDir, "downloaded_pdf.pdf")

    // 0. Eliminar un archivo previo para forzar una nueva descarga
    if (pdfFile.exists()) {
        pdfFile.delete()
    }

    try {
        // 1. Descargar contenido de la URL
        val pdfUrl = URL(url)
        val connection = pdfUrl.openConnection()
        connection.connect()

        // Obtener tamaño total (si el servidor lo informa)
        val fileLength = connection.contentLength

        // Leer datos
        BufferedInputStream(pdfUrl.openStream(), 8192).use { input ->
            FileOutputStream(pdfFile).use { output ->

                val data = ByteArray(8192)
                var total = 0
                var count: Int

                while (input.read(data).also { count = it } != -1) {
                    if (fileLength > 0) {
                        total += count

                        // Informar el progreso en el hilo principal
                        GlobalScope.launch(Dispatchers.Main) {
                            updateProgress(holder, total, fileLength)
                        }
                    }
                    // Only count bytes are written, since a read may fill the buffer partially.
                    output.write(data, 0, count)
                }
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        GlobalScope.launch(Dispatchers.Main) {
            downloadFailed(holder, e)
        }
        // On failure downloadFinished is never posted.
        return
    }

    // 2. Ya esta descargado, enviar el archivo.
    GlobalScope.launch(Dispatchers.Main) {
        downloadFinished(holder, pdfFile)
    }

}
