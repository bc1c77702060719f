/*
 * Maps the list of service-type DTOs in an API result to ServiceTypeEntity objects in input order,
 * converting the raw type through ServiceType.Companion.fromValue and the raw status string to a
 * ServiceStatus constant. A null data list yields an empty list, and a null element yields an
 * entity whose id, name, status and instant flag are all null.
 */
package testdrive.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.ServiceTypeDto;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceStatus;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceTypeEntity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceTypeListMapper implements Function<Object, List<ServiceTypeEntity>> {
    public final TestDriveMappers mappers;

    public ServiceTypeListMapper(TestDriveMappers testDriveMappers) {
        this.mappers = testDriveMappers;
    }

    @Override
    public final List<ServiceTypeEntity> apply(Object o) {
        ApiResult apiResult = (ApiResult) o;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        List<ServiceTypeDto> data = (List<ServiceTypeDto>) apiResult.getData();
        if (data != null) {
            // Presized to the list's size, since the data is already a collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (ServiceTypeDto serviceTypeDto : data) {
                // Throws NullPointerException if serviceSource is null.
                this.mappers.serviceSource.getClass();
                Integer id = serviceTypeDto != null ? serviceTypeDto.getId() : null;
                ServiceType type = ServiceType.Companion.fromValue(serviceTypeDto != null ? serviceTypeDto.getType() : null);
                String name = serviceTypeDto != null ? serviceTypeDto.getName() : null;
                String status = serviceTypeDto != null ? serviceTypeDto.getStatus() : null;
                // unknown status values map to null
                ServiceStatus serviceStatus;
                if (status != null) {
                    try {
                        // Enum.valueOf matches a constant's exact name, letter case included, so a
                        // status that differs only in case also throws and ends up in the catch.
                        serviceStatus = Enum.valueOf(ServiceStatus.class, status);
                    } catch (Exception unused) {
                        serviceStatus = null;
                    }
                } else {
                    // A missing status skips the lookup entirely, since valueOf with a null name
                    // would throw NullPointerException.
                    serviceStatus = null;
                }
                // isInstant() is passed through exactly as read; a null element gives null here.
                arrayList.add(new ServiceTypeEntity(id, type, name, serviceStatus, serviceTypeDto != null ? serviceTypeDto.isInstant() : null));
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }
}
