package testdrive.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import api.TestDriveAppointmentApi;
import app.api.ApiClientHolder;
import app.mapper.StatelessMapper;

import repository.TestDriveAppointmentRepository;

/**
 * Holds the sources that each test-drive mapper reads through these public fields.
 */
public final class TestDriveMappers implements TestDriveAppointmentRepository {
    public final Gson gson;
    public final ApiClientHolder<TestDriveAppointmentApi> messaging;
    public final StatelessMapper siteSource;
    public final StatelessMapper serviceSource;
    public final StatelessMapper bookingSource;
    public final StatelessMapper availableTimeSource;
    public final StatelessMapper instantAppointmentSource;

    public TestDriveMappers(Gson gsonProvider, ApiClientHolder<TestDriveAppointmentApi> firebaseMessaging, StatelessMapper siteSource, StatelessMapper serviceSource, StatelessMapper bookingSource, StatelessMapper availableTimeSource, StatelessMapper instantAppointmentSource) {
        // Only gson goes through i_2.k. The other six arguments are stored as given.
        Intrinsics.checkNotNullParameter(gsonProvider, "gson");
        this.gson = gsonProvider;
        this.messaging = firebaseMessaging;
        this.siteSource = siteSource;
        this.serviceSource = serviceSource;
        this.bookingSource = bookingSource;
        // Both StatelessMapper arguments share a type, so swapping them at the call site still
        // compiles.
        this.availableTimeSource = availableTimeSource;
        this.instantAppointmentSource = instantAppointmentSource;
    }
}
