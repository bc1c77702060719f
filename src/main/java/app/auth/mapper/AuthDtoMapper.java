/*
 * Turns ApiResult responses for several auth endpoints into domain entities through one RxJava
 * Function, with the branch fixed by the type code given at construction. Each branch casts the
 * input, checks it is non-null, dereferences the matching DefaultFactories field of the owning
 * AuthDependencies, then copies getters from the result's data object into a new entity. A missing
 * data object never fails: every entity field becomes null, or the list becomes empty. An instance
 * must be applied to results whose payload matches its type, since a mismatch throws
 * ClassCastException at the data cast.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.GetBenefitsAndPrivacyVersionDto;
import com.dalvoza.toyotasmartgo.data.dto.auth.GetMemberTermsDto;
import com.dalvoza.toyotasmartgo.data.dto.auth.GetOneIdHashDto;
import com.dalvoza.toyotasmartgo.data.dto.auth.GetUserProfileDto;
import com.dalvoza.toyotasmartgo.data.dto.auth.GroupAppDto;
import com.dalvoza.toyotasmartgo.data.dto.hotai_oauth.RedirectHotaiModifyUrlDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetBenefitsAndPrivacyVersionEntity;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetMemberTermsEntity;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetOneIdHashEntity;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetUserProfileEntity;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GroupAppEntity;
import com.dalvoza.toyotasmartgo.domain.entity.hotai_oauth.RedirectHotaiModifyUrlEntity;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDtoMapper implements Function {
    /**
     * Selects the output: 0 benefits and privacy versions, 1 group app list, 2 member terms, 3
     * one-id hash, 4 user profile, and any other value, negatives included, the modify-redirect
     * URL entity.
     */
    public final int type;
    public final AuthDependencies owner;

    public AuthDtoMapper(AuthDependencies owner1, int type) {
        this.type = type;
        this.owner = owner1;
    }

    @Override
    public final Object apply(Object input) {
        int type = this.type;
        // Never assigned, so the last entity argument in each branch falls back to null exactly
        // like the other arguments.
        String fallback = null;
        AuthDependencies owner1 = owner;
        switch (type) {
            case 0: {
                ApiResult result = (ApiResult) input;
                Intrinsics.checkNotNullParameter(result, "it");
                DefaultFactories benefitsAndPrivacyMapper = owner1.benefitsAndPrivacyMapper;
                GetBenefitsAndPrivacyVersionDto data = (GetBenefitsAndPrivacyVersionDto) result.getData();
                // The returned Class is unused; the call only dereferences the mapper, so a null
                // benefitsAndPrivacyMapper throws NullPointerException before any entity is built.
                benefitsAndPrivacyMapper.getClass();
                return new GetBenefitsAndPrivacyVersionEntity(
                        data != null ? data.getMemberBenefitsVersion() : null,
                        data != null ? data.getMemberBenefits() : null,
                        data != null ? data.getPrivacyPolicyVersion() : null,
                        data != null ? data.getPrivacyPolicy() : fallback);
            }
            case 1: {
                ApiResult result = (ApiResult) input;
                Intrinsics.checkNotNullParameter(result, "it");
                // The payload is read as a raw list; elements are cast to GroupAppDto only as the
                // loop reaches them, so a wrong element type fails partway through.
                Iterable data = (List) result.getData();
                Object mapped;
                if (data != null) {
                    // Presizes to the payload's size when it is a Collection, else to 10; for
                    // example, a list of three DTOs gives an initial capacity of 3.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    mapped = list;
                    for (GroupAppDto dto : (Iterable<GroupAppDto>) data) {
                        // Dereferenced once per element, so an empty list never touches
                        // groupAppMapper, while a non-empty one throws on the first element if it
                        // is null.
                        owner1.groupAppMapper.getClass();
                        GroupAppEntity entity;
                        // A null element is not skipped but yields an entity with all six fields
                        // null, keeping the output the same length and order as the input.
                        entity = new GroupAppEntity(
                                dto != null ? dto.getPlatform() : null,
                                dto != null ? dto.getName() : null,
                                dto != null ? dto.getType() : null,
                                dto != null ? dto.getUrl() : null,
                                dto != null ? dto.getPicUrl() : null,
                                dto != null ? dto.getSort() : null);
                        list.add(entity);
                    }
                } else {
                    // A null payload gives an empty list instead of null, so subscribers can
                    // iterate the result without a null check.
                    mapped = CollectionsKt.emptyList();
                }
                return mapped;
            }
            case 2: {
                ApiResult result = (ApiResult) input;
                Intrinsics.checkNotNullParameter(result, "it");
                DefaultFactories memberTermsMapper = owner1.memberTermsMapper;
                GetMemberTermsDto data = (GetMemberTermsDto) result.getData();
                memberTermsMapper.getClass();
                return new GetMemberTermsEntity(
                        data != null ? data.getMemberBenefits() : null,
                        data != null ? data.getPrivacyPolicy() : fallback);
            }
            case 3: {
                ApiResult result = (ApiResult) input;
                Intrinsics.checkNotNullParameter(result, "it");
                DefaultFactories oneIdHashMapper = owner1.oneIdHashMapper;
                GetOneIdHashDto data = (GetOneIdHashDto) result.getData();
                oneIdHashMapper.getClass();
                return new GetOneIdHashEntity(data != null ? data.getHashOneId() : fallback);
            }
            case 4: {
                ApiResult result = (ApiResult) input;
                Intrinsics.checkNotNullParameter(result, "it");
                DefaultFactories userProfileMapper = owner1.userProfileMapper;
                GetUserProfileDto data = (GetUserProfileDto) result.getData();
                userProfileMapper.getClass();
                GetUserProfileEntity entity;
                // The profile is returned as soon as it is built; with null data all nine fields
                // are null.
                return entity = new GetUserProfileEntity(
                        data != null ? data.getId() : null,
                        data != null ? data.getMemberSequence() : null,
                        data != null ? data.getName() : null,
                        data != null ? data.getAccount() : null,
                        data != null ? data.getEmail() : null,
                        data != null ? data.getBirthday() : null,
                        data != null ? data.getSex() : null,
                        data != null ? data.getIdNumber() : null,
                        data != null ? data.getMemberState() : fallback);
            }
            // Every type outside 0 to 4 lands here, so an unexpected code maps a redirect URL
            // instead of failing, unless the data cast throws.
            default: {
                ApiResult result = (ApiResult) input;
                Intrinsics.checkNotNullParameter(result, "it");
                DefaultFactories redirectModifyUrlMapper = owner1.redirectModifyUrlMapper;
                RedirectHotaiModifyUrlDto data = (RedirectHotaiModifyUrlDto) result.getData();
                redirectModifyUrlMapper.getClass();
                return new RedirectHotaiModifyUrlEntity(
                        data != null ? data.getModifyRedirectUri() : fallback);
            }
        }
    }
}
