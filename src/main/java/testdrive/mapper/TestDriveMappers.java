/*
 * Holds the Gson instance, an API client holder for TestDriveAppointmentApi and five
 * DefaultFactories sources. The mapper classes keep a reference to one instance and dereference
 * their own source field when they run. Only gson is null-checked here, so a null source shows up
 * later as a NullPointerException inside the mapper that reads it.
 */
package testdrive.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import api.TestDriveAppointmentApi;
import app.api.ApiClientHolder;
import app.session.DefaultFactories;

import repository.TestDriveAppointmentRepository;

public final class TestDriveMappers implements TestDriveAppointmentRepository {
    public final Gson gson;
    public final ApiClientHolder<TestDriveAppointmentApi> messaging;
    public final DefaultFactories siteSource;
    public final DefaultFactories serviceSource;
    public final DefaultFactories bookingSource;
    public final DefaultFactories availableTimeSource;
    public final DefaultFactories instantAppointmentSource;

    public TestDriveMappers(Gson gsonProvider, ApiClientHolder<TestDriveAppointmentApi> firebaseMessaging, DefaultFactories siteSource, DefaultFactories serviceSource, DefaultFactories bookingSource, DefaultFactories availableTimeSource, DefaultFactories instantAppointmentSource) {
        // The check reports the parameter as gson, not by its Java name gsonProvider.
        Intrinsics.checkNotNullParameter(gsonProvider, "gson");
        this.gson = gsonProvider;
        this.messaging = firebaseMessaging;
        this.siteSource = siteSource;
        this.serviceSource = serviceSource;
        this.bookingSource = bookingSource;
        // Both DefaultFactories arguments share a type, so swapping them at the call site still
        // compiles.
        this.availableTimeSource = availableTimeSource;
        this.instantAppointmentSource = instantAppointmentSource;
    }
}
