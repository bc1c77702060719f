package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.CheckRegisterDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.CheckRegisterEntity;
import w2.i_2;

/**
 * Converts a check-register ApiResult into a CheckRegisterEntity.
 */
public final class CheckRegisterMapper implements d_2 {
    public final AuthDependencies owner;

    public CheckRegisterMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.checkRegisterMapper;
        CheckRegisterDto checkRegisterDto = (CheckRegisterDto) apiResult.getData();
        configSerializer.getClass();
        // A null payload gives an entity whose signup flag and status are both null. The entity is
        // built either way.
        return new CheckRegisterEntity(checkRegisterDto != null ? checkRegisterDto.isSignup() : null, checkRegisterDto != null ? checkRegisterDto.getStatus() : null);
    }
}
