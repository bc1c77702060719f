/*
 * Wraps the email from a HidingEmailDto payload in a HidingEmailEntity; a result without data
 * yields an entity whose email is null instead of an error.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.HidingEmailDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.HidingEmailEntity;
import kotlin.jvm.internal.Intrinsics;

public final class HidingEmailMapper implements Function<Object, HidingEmailEntity> {
    public final AuthDependencies owner;

    public HidingEmailMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final HidingEmailEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.hidingEmailMapper;
        HidingEmailDto hidingEmailDto = (HidingEmailDto) apiResult.getData();
        // Acts as a null check on the owner's hidingEmailMapper and throws NullPointerException if
        // it is missing; its value is discarded.
        configSerializer.getClass();
        return new HidingEmailEntity(hidingEmailDto != null ? hidingEmailDto.getEmail() : null);
    }
}
