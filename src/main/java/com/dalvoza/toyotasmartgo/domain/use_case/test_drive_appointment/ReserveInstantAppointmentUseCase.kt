/*
 * Builds a reactive single that reserves an instant test-drive appointment and yields an
 * InstantAppointmentEntity. The Param values are copied into an InstantAppointmentRequest, which
 * is sent with reserveInstantAppointment on the repository's messaging.api after that API is cast
 * to TestDriveAppointmentApi. The response is converted by an InstantAppointmentMapper built from
 * the same repository object that supplied the API.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import api.TestDriveAppointmentApi
import repository.TestDriveAppointmentRepository
import testdrive.mapper.InstantAppointmentMapper
import testdrive.mapper.TestDriveMappers as TestDriveAppointmentRepositoryImpl
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.InstantAppointmentRequest
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.InstantAppointmentEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class ReserveInstantAppointmentUseCase(
    private val testDriveAppointmentRepository: TestDriveAppointmentRepository,
    errorHandler: ErrorHandler,
) : ParamSingleUseCase<ReserveInstantAppointmentUseCase.Param, InstantAppointmentEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<InstantAppointmentEntity> {
        // Sends the request through the remote API held by the repository implementation and maps the response with it
        val repository = testDriveAppointmentRepository as TestDriveAppointmentRepositoryImpl
        val remoteDataSource = repository.messaging
        // Arguments are positional, so this order must match the InstantAppointmentRequest
        // constructor; null fields are passed on unchanged.
        val request = InstantAppointmentRequest(
            param.carName,
            param.engineName,
            param.name,
            param.mobile,
            param.email,
            param.gender,
            param.dealerCode,
            param.branchCode,
            param.carDealerCode,
            param.headBranchCode,
            param.engineNumber,
            param.itinerarySequence,
            param.reservationDateTime,
        )
        return (remoteDataSource.api as TestDriveAppointmentApi).reserveInstantAppointment(request)
            .map(InstantAppointmentMapper(repository))
    }

    /**
     * Every field defaults to null, so a Param can be built from any subset of values, and nothing
     * in this class checks that contact, dealer or time fields are set.
     */
    data class Param(
        val carName: String? = null,
        val engineName: String? = null,
        val name: String? = null,
        val mobile: String? = null,
        val email: String? = null,
        val gender: String? = null,
        val dealerCode: String? = null,
        val branchCode: String? = null,
        val carDealerCode: String? = null,
        val headBranchCode: String? = null,
        val engineNumber: String? = null,
        val itinerarySequence: String? = null,
        val reservationDateTime: String? = null,
    )
}
