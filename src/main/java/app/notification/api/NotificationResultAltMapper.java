package app.notification.api;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity;

import H5.d_2;

import app.session.ConfigSerializer;

import w2.i_2;

/**
 * Maps an ApiResult holding a NotificationResultDto to a NotificationResultEntity. A null body
 * gives an entity with null data.
 */
public final class NotificationResultAltMapper implements d_2 {
    public final NotificationRepository repository;

    public NotificationResultAltMapper(NotificationRepository notificationRepository) {
        this.repository = notificationRepository;
    }

    @Override
    public final Object apply(Object value) {
        ApiResult result = (ApiResult) value;
        i_2.k("it", result);
        ConfigSerializer configSerializer = this.repository.resultConverter;
        NotificationResultDto dto = (NotificationResultDto) result.getData();
        // Throws NullPointerException when resultConverter is null, before the entity is created.
        configSerializer.getClass();
        return new NotificationResultEntity(dto != null ? dto.getData() : null);
    }
}
