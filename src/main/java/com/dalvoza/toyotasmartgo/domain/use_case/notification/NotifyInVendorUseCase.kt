/*
 * Sends a vendor notification for a registration id and a list of dealer and branch pairs.
 * buildUseCase copies Param into a NotificationRequestDto and posts it through notifyInVendor on
 * the repository's NotificationApi. It then maps the response to Unit with the shared
 * UnitResultMapper.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.notification

import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationRequestDto
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import notification.NotificationRepository
import notificationapi.NotificationApi
import app.notification.api.NotificationRepository as NotificationRepositoryImpl
import app.notification.api.UnitResultMapper
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class NotifyInVendorUseCase(
    private val notificationRepository: NotificationRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<NotifyInVendorUseCase.Param, Unit>(errorHandler) {

    /**
     * Both fields default to null, so Param() is valid and produces a request with no id and no
     * locations.
     */
    data class Param(
        val registerId: Long? = null,
        val locations: List<VendorLocationParam>? = null
    ) {
        data class VendorLocationParam(
            val dealer: String? = null,
            val branch: String? = null
        )
    }

    override fun buildUseCase(param: Param): ReactiveSingle<Unit> {
        // Calls the API held by the repository's remote data source and maps the result
        val repository = notificationRepository as NotificationRepositoryImpl
        // The safe call keeps null locations as null rather than turning them into an empty list.
        // Otherwise each pair maps to a VendorLocation in the same order, so (dealer A, branch 1)
        // and (dealer B, null) become two entries with the same values, null branch kept.
        val dto = NotificationRequestDto(
            param.registerId,
            param.locations?.map { NotificationRequestDto.VendorLocation(it.dealer, it.branch) }
        )
        val remoteDataSource = repository.api
        return (remoteDataSource.api as NotificationApi)
            .notifyInVendor(dto)
            .map(UnitResultMapper.INSTANCE)
    }
}
