/*
 * Maps a send-OTP ApiResult to a SendOtpResultEntity carrying the payload's own data value, or
 * null when the result has none.
 */
package app.auth.mapper;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.SendOtpResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.auth.SendOtpResultEntity;
import kotlin.jvm.internal.Intrinsics;

public final class SendOtpResultMapper implements Function<Object, SendOtpResultEntity> {
    public final AuthDependencies owner;

    public SendOtpResultMapper(AuthDependencies owner) {
        this.owner = owner;
    }

    @Override
    public final SendOtpResultEntity apply(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories configSerializer = this.owner.sendOtpResultMapper;
        SendOtpResultDto sendOtpResultDto = (SendOtpResultDto) apiResult.getData();
        // Only dereferences the owner's sendOtpResultMapper, so a null field throws
        // NullPointerException here; the entity does not use it.
        configSerializer.getClass();
        return new SendOtpResultEntity(sendOtpResultDto != null ? sendOtpResultDto.getData() : null);
    }
}
