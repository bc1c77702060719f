/*
 * Maps a check-register ApiResult to a CheckRegisterEntity holding the signup flag and status,
 * both null when the result carries no data.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.CheckRegisterDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.CheckRegisterEntity;
import kotlin.jvm.internal.Intrinsics;

public final class CheckRegisterMapper implements Function<Object, CheckRegisterEntity> {
    public final AuthDependencies owner;

    public CheckRegisterMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final CheckRegisterEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        // Null input is rejected here; an input that is not an ApiResult has already failed at the
        // cast above.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.checkRegisterMapper;
        CheckRegisterDto checkRegisterDto = (CheckRegisterDto) apiResult.getData();
        // Only a null check on the owner's checkRegisterMapper, throwing NullPointerException when
        // it is missing; the entity is built without it.
        configSerializer.getClass();
        return new CheckRegisterEntity(checkRegisterDto != null ? checkRegisterDto.isSignup() : null, checkRegisterDto != null ? checkRegisterDto.getStatus() : null);
    }
}
