/*
 * Converts the single instant-appointment DTO in an API result into an InstantAppointmentEntity,
 * copying its ten fields in order. A null DTO still yields an entity with every field null, so
 * callers never receive null from apply.
 */
package testdrive.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.InstantAppointmentDto;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.InstantAppointmentEntity;

import app.session.DefaultFactories;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class InstantAppointmentMapper implements Function<Object, InstantAppointmentEntity> {
    public final TestDriveMappers mappers;

    public InstantAppointmentMapper(TestDriveMappers testDriveMappers) {
        this.mappers = testDriveMappers;
    }

    @Override
    public final InstantAppointmentEntity apply(Object o) {
        // Input other than an ApiResult fails this cast; a null input is rejected by the following
        // check.
        ApiResult apiResult = (ApiResult) o;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories instantAppointmentSource = this.mappers.instantAppointmentSource;
        InstantAppointmentDto data = (InstantAppointmentDto) apiResult.getData();
        // Throws NullPointerException if instantAppointmentSource is null, before the entity is
        // built.
        instantAppointmentSource.getClass();
        return new InstantAppointmentEntity(data != null ? data.getId() : null, data != null ? data.getCar_name() : null, data != null ? data.getEngine_name() : null, data != null ? data.getDate() : null, data != null ? data.getWeek() : null, data != null ? data.getTime() : null, data != null ? data.getDealer_name() : null, data != null ? data.getBranch_name() : null, data != null ? data.getTest_ride_short() : null, data != null ? data.getTest_ride_long() : null);
    }
}
