/*
 * Rx mapping function that unwraps an ApiResult's NotificationResultDto into a
 * NotificationResultEntity. It matches NotificationResultAltMapper and NotificationMapper's
 * default kind step for step.
 */
package app.notification.api;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity;

import io.reactivex.rxjava3.functions.Function;

import app.session.DefaultFactories;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationResultMapper implements Function<Object, NotificationResultEntity> {
    public final NotificationRepository repository;

    public NotificationResultMapper(NotificationRepository notificationRepository) {
        this.repository = notificationRepository;
    }

    @Override
    public final NotificationResultEntity apply(Object value) {
        ApiResult result = (ApiResult) value;
        // A null ApiResult fails here, reported under the name "it".
        Intrinsics.checkNotNullParameter(result, "it");
        DefaultFactories configSerializer = this.repository.resultConverter;
        NotificationResultDto dto = (NotificationResultDto) result.getData();
        // The converter is fetched and null-checked, but it never transforms the value.
        configSerializer.getClass();
        // Null DTO data yields a NotificationResultEntity holding null.
        return new NotificationResultEntity(dto != null ? dto.getData() : null);
    }
}
