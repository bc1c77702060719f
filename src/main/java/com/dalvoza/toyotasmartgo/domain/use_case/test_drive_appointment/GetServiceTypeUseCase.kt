/*
 * Looks up the service types offered for a car name: buildUseCase calls getServiceType on the
 * repository's API and maps the reply through ServiceTypeListMapper into a list of
 * ServiceTypeEntity.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.TestDriveAppointmentRepository
import handler.ErrorHandler
import api.TestDriveAppointmentApi
import testdrive.mapper.ServiceTypeListMapper
import testdrive.mapper.TestDriveMappers as TestDriveAppointmentRepositoryImpl
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceTypeEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class GetServiceTypeUseCase(
    private val testDriveAppointmentRepository: TestDriveAppointmentRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetServiceTypeUseCase.Param, List<ServiceTypeEntity>>(
    errorHandler
) {

    override fun buildUseCase(param: Param): ReactiveSingle<List<ServiceTypeEntity>> {
        // The cast fails with ClassCastException unless the repository is a
        // TestDriveAppointmentRepositoryImpl.
        val repository = testDriveAppointmentRepository as TestDriveAppointmentRepositoryImpl
        // Inside run the repository is the receiver, so messaging is read from it and this passes
        // it to the mapper.
        return repository.run {
            (messaging.api as TestDriveAppointmentApi).getServiceType(
                param.carName
            )
                .map(ServiceTypeListMapper(this))
        }
    }

    /**
     * The car name is the only input.
     */
    data class Param(
        val carName: String
    )
}
