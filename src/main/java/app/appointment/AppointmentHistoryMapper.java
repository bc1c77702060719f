/*
 * Converts an API response into an appointment history entity, as an RxJava Function that can be
 * handed to a map step. apply casts the incoming object to ApiResult, takes its payload as an
 * AppointmentHistoryInfoDto and copies each field across one to one. Status and service type go
 * through their enums' fromValue lookups. The three expected times and the branch details are
 * regrouped into nested ExpectedTime and Site objects. The repository handed to the constructor is
 * only stored.
 */
package app.appointment;

import io.reactivex.rxjava3.functions.Function;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.appointment_history.AppointmentHistoryInfoDto;
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryInfoEntity;
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentStatus;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentHistoryMapper implements Function<Object, AppointmentHistoryInfoEntity> {
    public final AppointmentHistoryRepository repository;

    public AppointmentHistoryMapper(AppointmentHistoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final AppointmentHistoryInfoEntity apply(Object result) {
        // A payload object that is not an ApiResult fails here with a ClassCastException. A null
        // passes the cast and is caught by the next line instead.
        ApiResult apiResult = (ApiResult) result;
        // Rejects a null result with an exception naming the parameter "it", before any getter is
        // called on it.
        Intrinsics.checkNotNullParameter(apiResult, "it");
        // Every field of the entity stays null when the response carries no body
        AppointmentHistoryInfoDto data = (AppointmentHistoryInfoDto) apiResult.getData();
        Integer id = data != null ? data.getId() : null;
        String reservationId = data != null ? data.getReservation_id() : null;
        // The status still goes through fromValue when data is null, and then it receives null.
        AppointmentStatus status = AppointmentStatus.Companion.fromValue(data != null ? data.getStatus() : null);
        String carName = data != null ? data.getCar_name() : null;
        String createdAt = data != null ? data.getCreated_at() : null;
        // Same as status: fromValue runs even without a body, with a null argument.
        ServiceType type = ServiceType.Companion.fromValue(data != null ? data.getType() : null);
        AppointmentHistoryInfoDto.ExpectedTime expectedTime = data != null ? data.getExpected_time() : null;
        // The ExpectedTime wrapper is built even when there is no body or no expected_time block,
        // so callers get an object whose three slots are null rather than a null reference.
        AppointmentHistoryInfoEntity.ExpectedTime time = new AppointmentHistoryInfoEntity.ExpectedTime(
                expectedTime != null ? expectedTime.getExpected_time1() : null,
                expectedTime != null ? expectedTime.getExpected_time2() : null,
                expectedTime != null ? expectedTime.getExpected_time3() : null);
        String expectedLocation = data != null ? data.getExpected_location() : null;
        String contactTime = data != null ? data.getContact_time() : null;
        AppointmentHistoryInfoDto.Branch branch = data != null ? data.getBranch() : null;
        // Site is always built, like ExpectedTime, so a missing branch gives seven null fields.
        // The arguments are positional: dealer name, name, address, phone, map link, latitude,
        // longitude.
        AppointmentHistoryInfoEntity.Site site = new AppointmentHistoryInfoEntity.Site(
                branch != null ? branch.getDealer_name() : null,
                branch != null ? branch.getName() : null,
                branch != null ? branch.getAddress() : null,
                branch != null ? branch.getPhone() : null,
                branch != null ? branch.getMapLink() : null,
                branch != null ? branch.getLatitude() : null,
                branch != null ? branch.getLongitude() : null);
        String name = data != null ? data.getName() : null;
        String mobile = data != null ? data.getMobile() : null;
        String email = data != null ? data.getEmail() : null;
        Boolean instant = data != null ? data.isInstant() : null;
        String engineName = data != null ? data.getEngineName() : null;
        String reservedAt = data != null ? data.getReservedAt() : null;
        // All sixteen arguments are positional. Swapping neighbours of the same type, such as
        // name, mobile and email, would still compile but put values in the wrong entity fields.
        return new AppointmentHistoryInfoEntity(id, reservationId, status, carName, createdAt, type, time,
                expectedLocation, contactTime, site, name, mobile, email, instant, engineName, reservedAt);
    }
}
