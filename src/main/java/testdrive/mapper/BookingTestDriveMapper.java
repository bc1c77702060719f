/*
 * Builds one BookingTestDriveEntity from the single booking DTO inside an API result, turning the
 * DTO's nested expected-time and branch objects into the entity's own nested ExpectedTime and
 * Branch. Every field is copied through a null check, so a missing DTO or a missing nested object
 * gives null fields instead of an exception, and the method never returns null. The bookingSource
 * from TestDriveMappers is dereferenced before any copying starts.
 */
package testdrive.mapper;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.BookingTestDriveDto;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.BookingTestDriveEntity;

import io.reactivex.rxjava3.functions.Function;
import app.session.DefaultFactories;
import kotlin.jvm.internal.Intrinsics;

public final class BookingTestDriveMapper implements Function<Object, BookingTestDriveEntity> {
    public final TestDriveMappers mappers;

    public BookingTestDriveMapper(TestDriveMappers testDriveMappers) {
        this.mappers = testDriveMappers;
    }

    @Override
    public final BookingTestDriveEntity apply(Object o) {
        // Input other than an ApiResult fails this cast; a null input passes it and is rejected by
        // checkNotNullParameter.
        ApiResult apiResult = (ApiResult) o;
        Intrinsics.checkNotNullParameter(apiResult, "it");
        DefaultFactories bookingSource = this.mappers.bookingSource;
        BookingTestDriveDto data = (BookingTestDriveDto) apiResult.getData();
        // Throws NullPointerException if bookingSource is null, even when data itself is null.
        bookingSource.getClass();
        Integer id = data != null ? data.getId() : null;
        String reservation_id = data != null ? data.getReservation_id() : null;
        String status = data != null ? data.getStatus() : null;
        String car_name = data != null ? data.getCar_name() : null;
        String engine_name = data != null ? data.getEngine_name() : null;
        String created_at = data != null ? data.getCreated_at() : null;
        String type = data != null ? data.getType() : null;
        BookingTestDriveDto.ExpectedTime expected_time;
        // getExpected_time() is read again for each of the three times; if data or its
        // expected-time object is null, all three values become null.
        String expected_time1 = (data == null || (expected_time = data.getExpected_time()) == null) ? null : expected_time.getExpected_time1();
        String expected_time2 = (data == null || (expected_time = data.getExpected_time()) == null) ? null : expected_time.getExpected_time2();
        String expected_time3 = (data == null || (expected_time = data.getExpected_time()) == null) ? null : expected_time.getExpected_time3();
        // The ExpectedTime holder is always created, so the entity never carries a null
        // ExpectedTime, only one whose three slots may be null.
        BookingTestDriveEntity.ExpectedTime expectedTime = new BookingTestDriveEntity.ExpectedTime(expected_time1, expected_time2, expected_time3);
        String expected_location = data != null ? data.getExpected_location() : null;
        String contact_time = data != null ? data.getContact_time() : null;
        BookingTestDriveDto.Branch branch;
        // The nine branch fields follow the same pattern: a booking with no branch gives a Branch
        // whose nine values are all null.
        String dealer_name = (data == null || (branch = data.getBranch()) == null) ? null : branch.getDealer_name();
        String name = (data == null || (branch = data.getBranch()) == null) ? null : branch.getName();
        String address = (data == null || (branch = data.getBranch()) == null) ? null : branch.getAddress();
        String phone = (data == null || (branch = data.getBranch()) == null) ? null : branch.getPhone();
        String map_link = (data == null || (branch = data.getBranch()) == null) ? null : branch.getMap_link();
        String latitude = (data == null || (branch = data.getBranch()) == null) ? null : branch.getLatitude();
        String longitude = (data == null || (branch = data.getBranch()) == null) ? null : branch.getLongitude();
        String test_ride_short = (data == null || (branch = data.getBranch()) == null) ? null : branch.getTest_ride_short();
        String test_ride_long = (data == null || (branch = data.getBranch()) == null) ? null : branch.getTest_ride_long();
        // Argument order must match the Branch constructor exactly; all nine values are Strings,
        // so a swapped pair would still compile.
        BookingTestDriveEntity.Branch entityBranch = new BookingTestDriveEntity.Branch(dealer_name, name, address, phone, map_link, latitude, longitude, test_ride_short, test_ride_long);
        // The customer's own name, separate from the branch name read above.
        String customerName = data != null ? data.getName() : null;
        String mobile = data != null ? data.getMobile() : null;
        String email = data != null ? data.getEmail() : null;
        // Stays a nullable Boolean, so an absent DTO gives null rather than false.
        Boolean is_instant = data != null ? data.is_instant() : null;
        String reserved_at = data != null ? data.getReserved_at() : null;
        return new BookingTestDriveEntity(id, reservation_id, status, car_name, engine_name, created_at, type, expectedTime, expected_location, contact_time, entityBranch, customerName, mobile, email, is_instant, reserved_at);
    }
}
