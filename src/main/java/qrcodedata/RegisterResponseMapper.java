/*
 * Maps the QR-code registration answer to Unit, so callers learn only that the call succeeded.
 */
package qrcodedata;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.qr_code.RegisterQrCodeDownloadDto;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Unit;

/**
 * The registration answer carries nothing the app reads.
 */
public final class RegisterResponseMapper implements Function<ApiResult<RegisterQrCodeDownloadDto>, Unit> {
    /**
     * The mapper holds no state, so one shared instance serves every call.
     */
    public static final RegisterResponseMapper INSTANCE = new RegisterResponseMapper();

    @Override
    public Unit apply(ApiResult<RegisterQrCodeDownloadDto> result) {
        return Unit.INSTANCE;
    }
}
