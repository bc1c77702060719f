/*
 * Books a test drive: buildUseCase turns a Param into a BookingTestDriveRequest, sends it through
 * the repository's API and maps the reply to a BookingTestDriveEntity. The repository is cast to
 * TestDriveAppointmentRepositoryImpl so that its gson and messaging members can be reached inside
 * run blocks. The errorHandler is only handed on to ParamSingleUseCase.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.TestDriveAppointmentRepository
import handler.ErrorHandler
import api.TestDriveAppointmentApi
import testdrive.mapper.BookingTestDriveMapper
import testdrive.mapper.TestDriveMappers as TestDriveAppointmentRepositoryImpl
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.BookingTestDriveRequest
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.ExpectedTimeDto
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.BookingTestDriveEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class BookingTestDriveUseCase(
    private val testDriveAppointmentRepository: TestDriveAppointmentRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<BookingTestDriveUseCase.Param, BookingTestDriveEntity>(
    errorHandler
) {

    override fun buildUseCase(param: Param): ReactiveSingle<BookingTestDriveEntity> {
        // The cast throws ClassCastException unless the injected repository is a
        // TestDriveAppointmentRepositoryImpl, and the rest of the method needs its gson and
        // messaging members.
        val repository = testDriveAppointmentRepository as TestDriveAppointmentRepositoryImpl
        val requestParam = repository.run {
            // The expected times are sent as one serialized JSON string
            val expectTime =
                if (param.expectedTime1.isNullOrBlank().not() &&
                    param.expectedTime1.isNullOrBlank().not() &&
                    param.expectedTime1.isNullOrBlank().not()
                ) {
                    // Reached only when expectedTime1 is neither null nor blank, which is the
                    // condition the !! below depends on; expectedTime2 and expectedTime3 may still
                    // be null. If expectedTime1 is blank, expected_time is null even when the
                    // other two are set.
                    gson.toJson(
                        ExpectedTimeDto(
                            expected_time1 = param.expectedTime1!!,
                            expected_time2 = param.expectedTime2,
                            expected_time3 = param.expectedTime3
                        )
                    )
                } else null

            // Each Param field is copied into the request's snake_case field; nullable ones such
            // as email, dealerCode and engineName pass through as null.
            BookingTestDriveRequest(
                car_name = param.carName,
                engine_name = param.engineName,
                type = param.type,
                name = param.name,
                mobile = param.mobile,
                email = param.email,
                gender = param.gender,
                dealer_code = param.dealerCode,
                branch_code = param.branchCode,
                contact_option = param.contactOption,
                expected_time = expectTime,
                expected_location = param.expectedLocation
            )
        }

        // messaging.api must be a TestDriveAppointmentApi or the cast throws; the reply is mapped
        // by a BookingTestDriveMapper that is given this repository.
        return repository.run {
            (messaging.api as TestDriveAppointmentApi).bookingTestDrive(requestParam)
                .map(BookingTestDriveMapper(this))
        }
    }

    /**
     * engineName and the expected time and location fields default to null, while email,
     * dealerCode and branchCode must be passed but may be null.
     */
    data class Param(
        val carName: String,
        val engineName: String? = null,
        val type: String,
        val name: String,
        val mobile: String,
        val email: String?,
        val gender: String,
        val dealerCode: String?,
        val branchCode: String?,
        val contactOption: String,
        val expectedTime1: String? = null,
        val expectedTime2: String? = null,
        val expectedTime3: String? = null,
        val expectedLocation: String? = null
    )
}
