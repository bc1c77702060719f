/*
 * Builds a reactive single that fetches test-drive sites matching the given filters and converts
 * the response into a list of SiteEntity. The injected repository is cast to
 * TestDriveAppointmentRepositoryImpl, and its messaging.api is cast to TestDriveAppointmentApi for
 * the getSiteList call. The response is then mapped by a SiteListMapper built from that same
 * repository object.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import api.TestDriveAppointmentApi
import repository.TestDriveAppointmentRepository
import testdrive.mapper.SiteListMapper
import testdrive.mapper.TestDriveMappers as TestDriveAppointmentRepositoryImpl
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class GetSiteListUseCase(
    private val testDriveAppointmentRepository: TestDriveAppointmentRepository,
    errorHandler: ErrorHandler,
) : ParamSingleUseCase<GetSiteListUseCase.Param, List<SiteEntity>>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<List<SiteEntity>> {
        // Queries the remote API held by the repository implementation and maps the response with it
        val repository = testDriveAppointmentRepository as TestDriveAppointmentRepositoryImpl
        // Param fields are passed by position, so their order here must match getSiteList's
        // parameter list.
        return (repository.messaging.api as TestDriveAppointmentApi).getSiteList(
            param.carName,
            param.serviceType,
            param.city,
            param.area,
            param.latitude,
            param.longitude,
            param.keyword,
            param.nearby,
        ).map(SiteListMapper(repository))
    }

    /**
     * Callers must supply the first four fields, though null is allowed; the location, keyword and
     * nearby filters default to null.
     */
    data class Param(
        val carName: String?,
        val serviceType: String?,
        val city: String?,
        val area: String?,
        val latitude: String? = null,
        val longitude: String? = null,
        val keyword: String? = null,
        val nearby: Boolean? = null,
    )
}
