/*
 * Fetches the available test-drive times for a car, engine, dealer branch and date: buildUseCase
 * passes the Param fields to the repository's API and maps the reply through
 * AvailableTimeListMapper into a list of AvailableTimeEntity.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.TestDriveAppointmentRepository
import handler.ErrorHandler
import api.TestDriveAppointmentApi
import testdrive.mapper.AvailableTimeListMapper
import testdrive.mapper.TestDriveMappers as TestDriveAppointmentRepositoryImpl
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.AvailableTimeEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class GetAvailableTimeListUseCase(
    private val testDriveAppointmentRepository: TestDriveAppointmentRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetAvailableTimeListUseCase.Param, List<AvailableTimeEntity>>(
    errorHandler
) {

    override fun buildUseCase(param: Param): ReactiveSingle<List<AvailableTimeEntity>> {
        // Any repository that is not a TestDriveAppointmentRepositoryImpl makes this cast throw
        // ClassCastException.
        val repository = testDriveAppointmentRepository as TestDriveAppointmentRepositoryImpl
        // The arguments go to getAvailableTimeList by position, so their order here has to match
        // the API method's parameter order.
        return repository.run {
            (messaging.api as TestDriveAppointmentApi).getAvailableTimeList(
                param.carName,
                param.engineName,
                param.dealerCode,
                param.branchCode,
                param.date
            )
                .map(AvailableTimeListMapper(this))
        }
    }

    /**
     * All five fields are required and non-null, unlike the booking Param.
     */
    data class Param(
        val carName: String,
        val engineName: String,
        val dealerCode: String,
        val branchCode: String,
        val date: String
    )
}
