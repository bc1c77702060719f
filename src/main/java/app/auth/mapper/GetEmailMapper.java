/*
 * Maps an email lookup ApiResult to a GetEmailEntity holding the response's email, or null when
 * the result has no data.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.GetEmailDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetEmailEntity;
import kotlin.jvm.internal.Intrinsics;

public final class GetEmailMapper implements Function<Object, GetEmailEntity> {
    public final AuthDependencies owner;

    public GetEmailMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final GetEmailEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.getEmailMapper;
        GetEmailDto getEmailDto = (GetEmailDto) apiResult.getData();
        // Dereferences the owner's getEmailMapper purely as a null check; a null field throws
        // NullPointerException even though the mapper plays no part in the entity.
        configSerializer.getClass();
        return new GetEmailEntity(getEmailDto != null ? getEmailDto.getEmail() : null);
    }
}
