/*
 * Rx mapping function that turns an ApiResult from the notification API into domain entities,
 * choosing the conversion by kind. Each branch null-checks the ApiResult, reads its data and
 * touches the matching DefaultFactories field of the repository only through getClass(), so a null
 * field throws before any mapping happens. Missing DTOs or nested notification objects become null
 * entity fields instead of errors.
 */
package app.notification.api;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.notification.LsbRangeDto;
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationDto;
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationResultDto;
import com.dalvoza.toyotasmartgo.domain.entity.notification.LsbRangeEntity;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity;
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity;

import io.reactivex.rxjava3.functions.Function;

import app.session.DefaultFactories;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMapper implements Function {
    // 0: notification list, 1: LSB range, otherwise: notification result
    public final int kind;
    public final NotificationRepository repository;

    public NotificationMapper(NotificationRepository notificationRepository, int kind) {
        this.kind = kind;
        this.repository = notificationRepository;
    }

    @Override
    public final Object apply(Object value) {
        Object mapped;
        switch (this.kind) {
            case 0:
                ApiResult result = (ApiResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                // getData() may be null, which leads to the empty-list branch below.
                Iterable list = (List) result.getData();
                if (list != null) {
                    // collectionSizeOrDefault presizes the list to the source size when the source
                    // is a Collection, and to 10 otherwise.
                    ArrayList entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (NotificationDto dto : (Iterable<NotificationDto>) list) {
                        // store is only null-checked here, and none of its methods are called.
                        this.repository.store.getClass();
                        String branch = null;
                        // A null element is still mapped. Every field becomes null, so the result
                        // holds a NotificationEntity with null id, type and timestamps and an
                        // all-null NotificationData, at the same position as the source element.
                        String id = dto != null ? dto.getId() : null;
                        String type = dto != null ? dto.getType() : null;
                        NotificationDto.Notification notification;
                        // The nested notification is fetched again for each field. A null
                        // notification yields null fields, yet a NotificationData is still built.
                        Integer notificationId = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getId();
                        String dealer = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getDealer();
                        if (dto != null && (notification = dto.getNotification()) != null) {
                            branch = notification.getBranch();
                        }
                        String title = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getTitle();
                        String clickUrl = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getClick_url();
                        String linkType = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getLink_type();
                        String contentType = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getContent_type();
                        String imageUrl = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getImage_url();
                        String text = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getText();
                        String secondText = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getSecond_text();
                        String thirdText = (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getThird_text();
                        // car_no is passed last, after thirdText, to match the NotificationData
                        // constructor order.
                        NotificationEntity.NotificationData notificationData = new NotificationEntity.NotificationData(notificationId, dealer, branch, title, clickUrl, linkType, contentType, imageUrl, text, secondText, thirdText, (dto == null || (notification = dto.getNotification()) == null) ? null : notification.getCar_no());
                        entities.add(new NotificationEntity(id, type, notificationData, dto != null ? dto.getRead_at() : null, dto != null ? dto.getCreated_at() : null));
                    }
                    mapped = entities;
                } else {
                    // A null list never maps to null; the shared CollectionsKt.emptyList() value is returned instead.
                    mapped = CollectionsKt.emptyList();
                }
                return mapped;
            case 1:
                ApiResult rangeResult = (ApiResult) value;
                Intrinsics.checkNotNullParameter(rangeResult, "it");
                DefaultFactories rangeSerializer = this.repository.rangeConverter;
                LsbRangeDto rangeDto = (LsbRangeDto) rangeResult.getData();
                // rangeConverter is only null-checked, and the range is copied straight from the
                // DTO.
                rangeSerializer.getClass();
                // Null data produces an LsbRangeEntity holding null instead of throwing.
                return new LsbRangeEntity(rangeDto != null ? rangeDto.getRange() : null);
            default:
                ApiResult notificationResult = (ApiResult) value;
                Intrinsics.checkNotNullParameter(notificationResult, "it");
                DefaultFactories resultSerializer = this.repository.resultConverter;
                NotificationResultDto resultDto = (NotificationResultDto) notificationResult.getData();
                resultSerializer.getClass();
                // The entity takes the DTO's inner data, and null data gives a
                // NotificationResultEntity holding null.
                return new NotificationResultEntity(resultDto != null ? resultDto.getData() : null);
        }
    }
}
