/*
 * Rx mapping function that turns an ApiResult carrying a NotificationResultDto into a
 * NotificationResultEntity. It does the same work as NotificationMapper's default kind.
 */
package app.notification.api;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity;

import io.reactivex.rxjava3.functions.Function;

import app.session.DefaultFactories;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationResultAltMapper implements Function<Object, NotificationResultEntity> {
    public final NotificationRepository repository;

    public NotificationResultAltMapper(NotificationRepository notificationRepository) {
        this.repository = notificationRepository;
    }

    @Override
    public final NotificationResultEntity apply(Object value) {
        ApiResult result = (ApiResult) value;
        // Throws on a null ApiResult, using the name "it".
        Intrinsics.checkNotNullParameter(result, "it");
        DefaultFactories configSerializer = this.repository.resultConverter;
        NotificationResultDto dto = (NotificationResultDto) result.getData();
        // resultConverter is only null-checked, so a repository without one fails here.
        configSerializer.getClass();
        // Missing data gives an entity holding null instead of an error.
        return new NotificationResultEntity(dto != null ? dto.getData() : null);
    }
}
