package com.dalvoza.toyotasmartgo.domain.use_case.appointment_history;

import app.reactive.ReactiveSingle;

import app.usecase.ErrorHandler;

import app.domain.appointment.AppointmentHistoryPort;

import app.api.appointment.AppointmentHistoryApi;
import app.appointment.AppointmentHistoryRepository;
import app.injection.ResultHandler;

import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import app.check.NullChecks;

/**
 * Returns the appointment history list, mapped by a ResultHandler built from the same repository.
 */
public final class GetAppointmentHistoryListUseCase extends SingleUseCase<List<? extends AppointmentHistoryEntity>> {
    private final AppointmentHistoryPort appointmentHistoryRepository;

    public GetAppointmentHistoryListUseCase(AppointmentHistoryPort appointmentHistoryRepository, ErrorHandler errorHandler) {
        NullChecks.checkParameter("appointmentHistoryRepository", appointmentHistoryRepository);
        NullChecks.checkParameter("errorHandler", errorHandler);
        super(errorHandler);
        this.appointmentHistoryRepository = appointmentHistoryRepository;
    }

    @Override
    public ReactiveSingle<List<AppointmentHistoryEntity>> buildUseCase() {
        // The cast means only AppointmentHistoryRepository works. Any other AppointmentHistoryPort
        // throws ClassCastException here.
        AppointmentHistoryRepository appointmentHistoryRepository = (AppointmentHistoryRepository) this.appointmentHistoryRepository;
        return ((AppointmentHistoryApi) appointmentHistoryRepository.api.l).getAppointmentHistoryList().map(new ResultHandler(1, appointmentHistoryRepository));
    }
}
