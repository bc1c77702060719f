package app.auth.mapper;

import H5.d_2;
import app.session.ConfigSerializer;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.HidingEmailDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.HidingEmailEntity;
import w2.i_2;

/**
 * Converts the hidden-email response into a HidingEmailEntity. Only the DTO's email field is
 * copied.
 */
public final class HidingEmailMapper implements d_2 {
    public final AuthDependencies owner;

    public HidingEmailMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        i_2.k("it", apiResult);
        ConfigSerializer configSerializer = this.owner.hidingEmailMapper;
        HidingEmailDto hidingEmailDto = (HidingEmailDto) apiResult.getData();
        configSerializer.getClass();
        // Without a payload the entity is still created, but its email is null, never an empty
        // string.
        return new HidingEmailEntity(hidingEmailDto != null ? hidingEmailDto.getEmail() : null);
    }
}
