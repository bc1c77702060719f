/*
 * An RxJava function that unwraps the referral answer's data into the domain entity, passing on
 * its one address field.
 */
package homedata;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.home.GetReferralUrlDto;
import com.dalvoza.toyotasmartgo.domain.entity.home.GetReferralUrlEntity;
import io.reactivex.rxjava3.functions.Function;

/**
 * The survey address of a referral; no data gives an entity with a null address.
 */
public final class ReferralUrlMapper implements Function<ApiResult<GetReferralUrlDto>, GetReferralUrlEntity> {
    public final HomeRepositoryImpl repository;

    public ReferralUrlMapper(HomeRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public GetReferralUrlEntity apply(ApiResult<GetReferralUrlDto> result) {
        // getData may be null, and then the entity is built with a null address instead of the
        // mapping failing.
        GetReferralUrlDto data = result.getData();
        repository.mapper.getClass();
        return new GetReferralUrlEntity(data != null ? data.getSurveycake_url() : null);
    }
}
