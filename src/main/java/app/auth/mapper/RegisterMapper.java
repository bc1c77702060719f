/*
 * Converts a register ApiResult into a RegisterEntity with the same five token and member fields a
 * login produces, copied from the RegisterDto payload.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.RegisterEntity;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterMapper implements Function<Object, RegisterEntity> {
    public final AuthDependencies owner;

    public RegisterMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final RegisterEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.registerMapper;
        RegisterDto registerDto = (RegisterDto) apiResult.getData();
        // Dereferences the owner's registerMapper only so that a null field throws
        // NullPointerException; the Class value is thrown away.
        configSerializer.getClass();
        RegisterEntity registerEntity;
        // With a null DTO every argument is null; otherwise each getter's value passes through as
        // is, so a null token inside a present DTO also reaches the entity unchanged.
        registerEntity = new RegisterEntity(
                registerDto != null ? registerDto.getAccessToken() : null,
                registerDto != null ? registerDto.getTokenType() : null,
                registerDto != null ? registerDto.getExpiresIn() : null,
                registerDto != null ? registerDto.getMemberState() : null,
                registerDto != null ? registerDto.getHashOneId() : null);
        return registerEntity;
    }
}
