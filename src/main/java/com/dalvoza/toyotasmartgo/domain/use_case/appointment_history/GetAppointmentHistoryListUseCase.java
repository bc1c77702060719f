/*
 * Builds a Single that loads the appointment history list and maps the response into a list of
 * history entities. The port is cast to its concrete repository so that its API holder can be used
 * directly.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.appointment_history;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.AppointmentHistoryPort;

import app.api.appointment.AppointmentHistoryApi;
import app.appointment.AppointmentHistoryRepository;
import app.injection.ResultHandler;

import com.dalvoza.toyotasmartgo.domain.entity.appointment_history.AppointmentHistoryEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetAppointmentHistoryListUseCase extends SingleUseCase<List<? extends AppointmentHistoryEntity>> {
    private final AppointmentHistoryPort appointmentHistoryRepository;

    public GetAppointmentHistoryListUseCase(AppointmentHistoryPort appointmentHistoryRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        Intrinsics.checkNotNullParameter(appointmentHistoryRepository, "appointmentHistoryRepository");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.appointmentHistoryRepository = appointmentHistoryRepository;
    }

    @Override
    public Single<List<? extends AppointmentHistoryEntity>> buildUseCase() {
        // Needs the port to be an AppointmentHistoryRepository; any other implementation of
        // AppointmentHistoryPort throws ClassCastException.
        AppointmentHistoryRepository appointmentHistoryRepository = (AppointmentHistoryRepository) this.appointmentHistoryRepository;
        // Takes the API object from the repository's api holder and maps the response with
        // ResultHandler built with 1 and the repository. The lifecycle observer uses the same
        // class with 0 and a context as a doOnSuccess callback.
        return ((AppointmentHistoryApi) appointmentHistoryRepository.api.api).getAppointmentHistoryList().map(new ResultHandler(1, appointmentHistoryRepository));
    }
}
