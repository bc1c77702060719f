package app.notification.api;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity;

import H5.d_2;

import app.session.ConfigSerializer;

import w2.i_2;

/**
 * Converts an ApiResult carrying a NotificationResultDto into a NotificationResultEntity. A
 * missing body still yields an entity, holding null.
 */
public final class NotificationResultMapper implements d_2 {
    public final NotificationRepository repository;

    public NotificationResultMapper(NotificationRepository notificationRepository) {
        this.repository = notificationRepository;
    }

    @Override
    public final Object apply(Object value) {
        ApiResult result = (ApiResult) value;
        i_2.k("it", result);
        ConfigSerializer configSerializer = this.repository.resultConverter;
        NotificationResultDto dto = (NotificationResultDto) result.getData();
        // getClass on a null converter throws NullPointerException, so this fails before any
        // entity is built.
        configSerializer.getClass();
        return new NotificationResultEntity(dto != null ? dto.getData() : null);
    }
}
