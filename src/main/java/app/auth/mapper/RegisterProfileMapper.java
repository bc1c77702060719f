/*
 * Maps a register-profile ApiResult to a RegisterProfileEntity holding the response's message,
 * which is null when the result carries no data.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterProfileDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.RegisterProfileEntity;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterProfileMapper implements Function<Object, RegisterProfileEntity> {
    public final AuthDependencies owner;

    public RegisterProfileMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final RegisterProfileEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.registerProfileMapper;
        RegisterProfileDto registerProfileDto = (RegisterProfileDto) apiResult.getData();
        // Serves only as a null check on the owner's registerProfileMapper, throwing
        // NullPointerException if it is missing before the entity is created.
        configSerializer.getClass();
        return new RegisterProfileEntity(registerProfileDto != null ? registerProfileDto.getMessage() : null);
    }
}
