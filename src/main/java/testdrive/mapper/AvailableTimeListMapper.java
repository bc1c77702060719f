/*
 * Turns an API result holding a list of available-time DTOs into a list of AvailableTimeEntity
 * objects, one per element and in the same order, for use as an RxJava Function. The shared
 * TestDriveMappers supplies the source that is checked for each element, and a null data list
 * yields an empty list rather than null.
 */
package testdrive.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.AvailableTimeDto;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.AvailableTimeEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableTimeListMapper implements Function<Object, List<AvailableTimeEntity>> {
    public final TestDriveMappers mappers;

    public AvailableTimeListMapper(TestDriveMappers testDriveMappers) {
        this.mappers = testDriveMappers;
    }

    @Override
    public final List<AvailableTimeEntity> apply(Object o) {
        // Input other than an ApiResult fails this cast; a null input passes the cast and is
        // rejected by the next check.
        ApiResult apiResult = (ApiResult) o;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        List<AvailableTimeDto> data = (List<AvailableTimeDto>) apiResult.getData();
        if (data != null) {
            // collectionSizeOrDefault gives the list's own size here, because it only falls back
            // to 10 for values that are not collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (AvailableTimeDto availableTimeDto : data) {
                // getClass() throws NullPointerException if availableTimeSource is null.
                this.mappers.availableTimeSource.getClass();
                // A null element is not skipped: it becomes an entity whose fourteen fields are
                // all null, so the output has exactly as many entries as data.
                arrayList.add(new AvailableTimeEntity(availableTimeDto != null ? availableTimeDto.getTime() : null, availableTimeDto != null ? availableTimeDto.getDealerCode() : null, availableTimeDto != null ? availableTimeDto.getCardlrcd() : null, availableTimeDto != null ? availableTimeDto.getHdbrnhcd() : null, availableTimeDto != null ? availableTimeDto.getHdbrnhnm() : null, availableTimeDto != null ? availableTimeDto.getEgno() : null, availableTimeDto != null ? availableTimeDto.getIseq() : null, availableTimeDto != null ? availableTimeDto.getLicsno() : null, availableTimeDto != null ? availableTimeDto.getCarcd() : null, availableTimeDto != null ? availableTimeDto.getCarnm() : null, availableTimeDto != null ? availableTimeDto.component11() : null, availableTimeDto != null ? availableTimeDto.getCarclrch1() : null, availableTimeDto != null ? availableTimeDto.getCarclrch2() : null, availableTimeDto != null ? availableTimeDto.getPrice() : null));
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }
}
