package app.appointment;

import api.ApiClientHolder;
import mapper.AppointmentHistoryDao;
import mapper.AppointmentHistoryStore;
import repository.AppointmentHistoryPort;

/**
 * Holds the API client, store and DAO given at construction; all three are final.
 */
public final class AppointmentHistoryRepository implements AppointmentHistoryPort {
    public final ApiClientHolder api;
    public final AppointmentHistoryStore store;
    public final AppointmentHistoryDao dao;

    public AppointmentHistoryRepository(ApiClientHolder api, AppointmentHistoryStore store, AppointmentHistoryDao dao) {
        this.api = api;
        this.store = store;
        this.dao = dao;
    }
}
