package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.SmsOtpValidationDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.SmsOtpValidationEntity;
import w2.i_2;

/**
 * Maps an SMS OTP validation response to a SmsOtpValidationEntity, keeping only the OTP id.
 */
public final class SmsOtpValidationMapper implements d_2 {
    public final AuthDependencies owner;

    public SmsOtpValidationMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.smsOtpValidationMapper;
        SmsOtpValidationDto smsOtpValidationDto = (SmsOtpValidationDto) apiResult.getData();
        configSerializer.getClass();
        // Unlike OtpIdMapper, a missing payload leaves the id null instead of turning it into an
        // empty string.
        return new SmsOtpValidationEntity(smsOtpValidationDto != null ? smsOtpValidationDto.getOtpId() : null);
    }
}
