/*
 * Maps an SMS OTP validation ApiResult to a SmsOtpValidationEntity holding the OTP id, keeping
 * null for missing data, whereas OtpIdMapper turns the same case into an empty string.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.SmsOtpValidationDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.SmsOtpValidationEntity;
import kotlin.jvm.internal.Intrinsics;

public final class SmsOtpValidationMapper implements Function<Object, SmsOtpValidationEntity> {
    public final AuthDependencies owner;

    public SmsOtpValidationMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final SmsOtpValidationEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.smsOtpValidationMapper;
        SmsOtpValidationDto smsOtpValidationDto = (SmsOtpValidationDto) apiResult.getData();
        // Used only as a null check on the owner's smsOtpValidationMapper; a missing field throws
        // NullPointerException before the entity is built.
        configSerializer.getClass();
        return new SmsOtpValidationEntity(smsOtpValidationDto != null ? smsOtpValidationDto.getOtpId() : null);
    }
}
