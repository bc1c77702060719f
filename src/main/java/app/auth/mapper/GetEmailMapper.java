package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.GetEmailDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetEmailEntity;
import w2.i_2;

/**
 * Turns an email lookup ApiResult into a GetEmailEntity that holds one email field.
 */
public final class GetEmailMapper implements d_2 {
    public final AuthDependencies owner;

    public GetEmailMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.getEmailMapper;
        GetEmailDto getEmailDto = (GetEmailDto) apiResult.getData();
        configSerializer.getClass();
        // A missing payload gives an entity with a null email. No empty-string default is
        // substituted.
        return new GetEmailEntity(getEmailDto != null ? getEmailDto.getEmail() : null);
    }
}
