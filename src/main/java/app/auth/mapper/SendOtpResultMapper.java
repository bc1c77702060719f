package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.SendOtpResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.SendOtpResultEntity;
import w2.i_2;

/**
 * Converts a send-OTP ApiResult into a SendOtpResultEntity built from the DTO's data field.
 */
public final class SendOtpResultMapper implements d_2 {
    public final AuthDependencies owner;

    public SendOtpResultMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.sendOtpResultMapper;
        SendOtpResultDto sendOtpResultDto = (SendOtpResultDto) apiResult.getData();
        configSerializer.getClass();
        // A null payload still yields an entity, with its data field set to null.
        return new SendOtpResultEntity(sendOtpResultDto != null ? sendOtpResultDto.getData() : null);
    }
}
