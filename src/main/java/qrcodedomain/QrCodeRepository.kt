package qrcodedomain

/**
 * The sales QR-code downloads; `qrcodedata.QrCodeRepositoryImpl` implements it.
 */
interface QrCodeRepository
