/*
 * Loads the history details of one appointment by its id. buildUseCase turns the injected port
 * into AppointmentHistoryRepository, reaches the AppointmentHistoryApi through its api.api chain
 * and calls getAppointmentHistoryInfo. The reply is mapped to an AppointmentHistoryInfoEntity by a
 * mapper that receives the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.appointment_history

import app.api.appointment.AppointmentHistoryApi as AppointmentHistoryService
import app.appointment.AppointmentHistoryMapper
import app.appointment.AppointmentHistoryRepository
import repository.AppointmentHistoryPort
import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryInfoEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class GetAppointmentHistoryInfoUseCase(private val appointmentHistoryRepository: AppointmentHistoryPort,
                                       errorHandler: ErrorHandler) : ParamSingleUseCase<GetAppointmentHistoryInfoUseCase.Param,
        AppointmentHistoryInfoEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<AppointmentHistoryInfoEntity> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = appointmentHistoryRepository as AppointmentHistoryRepository
        return (repository.api.api as AppointmentHistoryService).getAppointmentHistoryInfo(
            id = param.id
        ).map(
            AppointmentHistoryMapper(repository)
        )
    }

    /**
     * id may be null and is passed on as given, with no check in this class.
     */
    data class Param(val id: String?)
}
