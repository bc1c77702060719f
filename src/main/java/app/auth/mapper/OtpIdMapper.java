package app.auth.mapper;

import H5.d_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.OtpValidationDto;
import w2.i_2;

/**
 * Extracts the OTP id string from an OtpValidationDto result.
 */
public final class OtpIdMapper implements d_2 {
    public static final OtpIdMapper INSTANCE = new OtpIdMapper();

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        OtpValidationDto otpValidationDto = (OtpValidationDto) apiResult.getData();
        if (otpValidationDto != null) {
            String otpId = otpValidationDto.getOtpId();
            if (otpId != null) {
                return otpId;
            }
        }
        // This is reached when either the payload or its otpId is null. Both cases yield an empty
        // string.
        return "";
    }
}
