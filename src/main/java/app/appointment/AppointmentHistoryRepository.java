package app.appointment;

import app.api.ApiClientHolder;
import app.mapper.StatelessMapper;
import repository.AppointmentHistoryPort;

/**
 * Holds the API client, store and DAO given at construction; all three are final.
 */
public final class AppointmentHistoryRepository implements AppointmentHistoryPort {
    public final ApiClientHolder api;
    public final StatelessMapper store;
    public final StatelessMapper dao;

    public AppointmentHistoryRepository(ApiClientHolder api, StatelessMapper store, StatelessMapper dao) {
        this.api = api;
        this.store = store;
        this.dao = dao;
    }
}
