/*
 * Registers a QR-code download with one POST. Its five codes go in the query string, not in a
 * body, and Retrofit drops any code that is null.
 */
package qrcodeapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.qr_code.RegisterQrCodeDownloadDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Query

interface QrCodeApi {

    @POST("qrcode/download")
    fun registerQRcodeDownload(
        @Query("dealerCode") dealerCode: String?,
        @Query("branchCode") branchCode: String?,
        @Query("branchType") branchType: String?,
        @Query("sectionCode") sectionCode: String?,
        @Query("salesCode") salesCode: String?
    ): Single<ApiResult<RegisterQrCodeDownloadDto>>
}
