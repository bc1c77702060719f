/*
 * Extracts the OTP id from an OtpValidationDto payload as a plain String, using the shared
 * stateless INSTANCE.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.OtpValidationDto;
import kotlin.jvm.internal.Intrinsics;

public final class OtpIdMapper implements Function<Object, String> {
    public static final OtpIdMapper INSTANCE = new OtpIdMapper();

    @Override
    public final String apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        OtpValidationDto otpValidationDto = (OtpValidationDto) apiResult.getData();
        // A missing payload and a payload with a null id both give an empty string, so subscribers
        // always get a non-null String and must test for emptiness instead.
        if (otpValidationDto != null) {
            String otpId = otpValidationDto.getOtpId();
            if (otpId != null) {
                return otpId;
            }
        }
        return "";
    }
}
