/*
 * Downloads a PDF over HTTP on the IO dispatcher into a pdfs folder under the app's files
 * directory. Progress goes out through viewEventPublisher in order: FullscreenLoading first, then
 * either Done followed by PdfDownLoadSuccess with the file's absolute path, or Done followed by
 * NetworkError when an IOException occurs. The activity turns the success event into a share.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.share

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalvoza.toyotasmartgo.ToyotaSmartGoApplication
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class CarFavoritePDFReaderViewModel(
    private val state: SavedStateHandle,
) : BaseViewModel(state) {

    /**
     * Calling again with the same fileName replaces the file saved earlier.
     */
    fun downloadAndSharePdf(downloadUrl: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
            try {
                // A malformed URL throws MalformedURLException, which is an IOException, so it
                // ends in NetworkError.
                val url = URL(downloadUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()

                val outputDir =
                    File(ToyotaSmartGoApplication.appContext?.filesDir, "pdfs")
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }

                val outputFile = File(outputDir, fileName)
                if (outputFile.exists()) {
                    outputFile.delete()
                }

                try {
                    FileOutputStream(outputFile).use { fos ->
                        connection.inputStream.use { inputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            // read returns -1 at end of stream. Each pass writes only the
                            // bytesRead bytes it got, at most 1024.
                            while ((inputStream.read(buffer)
                                    .also { bytesRead = it }) > 0
                            ) {
                                fos.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                } finally {
                    // Disconnects even when the copy fails, before the outer catch reports the
                    // error.
                    connection.disconnect()
                }
                // Done ends the loading state before the success event starts the share.
                viewEventPublisher.onNext(ViewEvent.Done)
                viewEventPublisher.onNext(
                    CarFavoritePDFReaderViewEvent.PdfDownLoadSuccess(outputFile.absolutePath)
                )
            } catch (e: IOException) {
                // a failed download ends the loading state and tells the user
                viewEventPublisher.onNext(ViewEvent.Done)
                viewEventPublisher.onNext(ViewEvent.NetworkError)
            }
        }
    }
}
