/*
 * Keeps only the API client, set once in a final public field; the constructor checks nothing.
 */
package qrcodedata;

import app.api.ApiClientHolder;
import qrcodedomain.QrCodeRepository;

/**
 * Holds the QR-code API.
 */
public final class QrCodeRepositoryImpl implements QrCodeRepository {
    public final ApiClientHolder remoteDataSource;

    public QrCodeRepositoryImpl(ApiClientHolder remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }
}
