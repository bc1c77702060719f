package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.VerifyOtpResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.VerifyOtpResultEntity;
import w2.i_2;

/**
 * Converts a verify-OTP ApiResult into a VerifyOtpResultEntity that holds the DTO's data field.
 */
public final class VerifyOtpResultMapper implements d_2 {
    public final AuthDependencies owner;

    public VerifyOtpResultMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.verifyOtpResultMapper;
        VerifyOtpResultDto verifyOtpResultDto = (VerifyOtpResultDto) apiResult.getData();
        configSerializer.getClass();
        // When the payload is null, the entity is still created, with null data.
        return new VerifyOtpResultEntity(verifyOtpResultDto != null ? verifyOtpResultDto.getData() : null);
    }
}
