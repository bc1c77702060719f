/*
 * Maps a verify-OTP ApiResult to a VerifyOtpResultEntity carrying the payload's data value, or
 * null when the result has none.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.VerifyOtpResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.VerifyOtpResultEntity;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyOtpResultMapper implements Function<Object, VerifyOtpResultEntity> {
    public final AuthDependencies owner;

    public VerifyOtpResultMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final VerifyOtpResultEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.verifyOtpResultMapper;
        VerifyOtpResultDto verifyOtpResultDto = (VerifyOtpResultDto) apiResult.getData();
        // Dereferences the owner's verifyOtpResultMapper so a null field throws
        // NullPointerException; the returned Class is not used.
        configSerializer.getClass();
        return new VerifyOtpResultEntity(verifyOtpResultDto != null ? verifyOtpResultDto.getData() : null);
    }
}
