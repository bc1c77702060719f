/*
 * Registers a QR code download through the remote QR code API, passing five identifiers and
 * reducing the response to Unit via RegisterResponseMapper; the repository serves only to reach
 * its remote api client.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.qr_code

import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import qrcodeapi.QrCodeApi
import qrcodedata.QrCodeRepositoryImpl
import qrcodedata.RegisterResponseMapper
import qrcodedomain.QrCodeRepository

class RegisterQRcodeDownloadUseCase(
    private val qrCodeRepository: QrCodeRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<RegisterQRcodeDownloadUseCase.Param, Unit>(errorHandler) {
    /**
     * Every field is nullable and is forwarded unchanged to the API call, in declaration order.
     */
    data class Param(
        val dealerCode: String?,
        val branchCode: String?,
        val branchType: String?,
        val sectionCode: String?,
        val salesCode: String?
    )

    override fun buildUseCase(param: Param): Single<Unit> {
        /**
         * Requires a QrCodeRepositoryImpl; any other QrCodeRepository makes this cast throw
         * ClassCastException when the use case is built.
         */
        val repository = qrCodeRepository as QrCodeRepositoryImpl
        return (repository.remoteDataSource.api as QrCodeApi).registerQRcodeDownload(
            param.dealerCode,
            param.branchCode,
            param.branchType,
            param.sectionCode,
            param.salesCode
        ).map(RegisterResponseMapper.INSTANCE)
    }
}
