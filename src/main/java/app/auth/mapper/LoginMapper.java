/*
 * Converts a login ApiResult into a LoginEntity by copying access token, token type, expiry,
 * member state and hash id from the LoginDto payload, argument for argument.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.LoginDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.LoginEntity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginMapper implements Function<Object, LoginEntity> {
    public final AuthDependencies owner;

    public LoginMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final LoginEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.loginMapper;
        LoginDto loginDto = (LoginDto) apiResult.getData();
        // The returned Class is unused; the call makes a null loginMapper in the owner throw
        // NullPointerException before the entity is built.
        configSerializer.getClass();
        LoginEntity loginEntity;
        // A null DTO makes all five arguments null together; a present DTO passes each getter's
        // value through unchanged, nulls included, so callers must still check each field.
        loginEntity = new LoginEntity(
                loginDto != null ? loginDto.getAccessToken() : null,
                loginDto != null ? loginDto.getTokenType() : null,
                loginDto != null ? loginDto.getExpiresIn() : null,
                loginDto != null ? loginDto.getMemberState() : null,
                loginDto != null ? loginDto.getHashOneId() : null);
        return loginEntity;
    }
}
