package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.RegisterEntity;
import w2.i_2;

/**
 * Maps a registration ApiResult to a RegisterEntity. The field set matches LoginMapper: token,
 * token type, expiry, member state and hashed one-id.
 */
public final class RegisterMapper implements d_2 {
    public final AuthDependencies owner;

    public RegisterMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.registerMapper;
        RegisterDto registerDto = (RegisterDto) apiResult.getData();
        configSerializer.getClass();
        RegisterEntity registerEntity;
        // If the payload is null, all five fields become null, and the entity is still returned to
        // the caller.
        registerEntity = new RegisterEntity(
                registerDto != null ? registerDto.getAccessToken() : null,
                registerDto != null ? registerDto.getTokenType() : null,
                registerDto != null ? registerDto.getExpiresIn() : null,
                registerDto != null ? registerDto.getMemberState() : null,
                registerDto != null ? registerDto.getHashOneId() : null);
        return registerEntity;
    }
}
