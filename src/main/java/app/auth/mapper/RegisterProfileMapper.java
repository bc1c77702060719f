package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterProfileDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.RegisterProfileEntity;
import w2.i_2;

/**
 * Wraps the message from the profile-registration response in a RegisterProfileEntity.
 */
public final class RegisterProfileMapper implements d_2 {
    public final AuthDependencies owner;

    public RegisterProfileMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.registerProfileMapper;
        RegisterProfileDto registerProfileDto = (RegisterProfileDto) apiResult.getData();
        configSerializer.getClass();
        // The message is null when the ApiResult carries no payload. No default text is put in its
        // place.
        return new RegisterProfileEntity(registerProfileDto != null ? registerProfileDto.getMessage() : null);
    }
}
