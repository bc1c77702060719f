/*
 * Implements AppointmentHistoryPort by holding an API client holder and two DefaultFactories
 * references, store and dao, which the constructor only assigns.
 */
package app.appointment;

import app.api.ApiClientHolder;
import app.session.DefaultFactories;
import repository.AppointmentHistoryPort;

public final class AppointmentHistoryRepository implements AppointmentHistoryPort {
    public final ApiClientHolder api;
    public final DefaultFactories store;
    public final DefaultFactories dao;

    public AppointmentHistoryRepository(ApiClientHolder api, DefaultFactories store, DefaultFactories dao) {
        this.api = api;
        this.store = store;
        this.dao = dao;
    }
}
