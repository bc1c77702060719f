package testdrive.mapper;

import w2.i_2;

import w3.p_2;

import converter.BookingTestDriveSource;
import converter.ServiceTypeSource;
import converter.SiteSource;

import app.session.ConfigSerializer;

import repository.TestDriveAppointmentRepository;

/**
 * Holds the sources that each test-drive mapper reads through these public fields.
 */
public final class TestDriveMappers implements TestDriveAppointmentRepository {
    public final p_2 gson;
    public final com.google.firebase.messaging.d_2 messaging;
    public final SiteSource siteSource;
    public final ServiceTypeSource serviceSource;
    public final BookingTestDriveSource bookingSource;
    public final ConfigSerializer availableTimeSource;
    public final ConfigSerializer instantAppointmentSource;

    public TestDriveMappers(p_2 gsonProvider, com.google.firebase.messaging.d_2 firebaseMessaging, SiteSource siteSource, ServiceTypeSource serviceSource, BookingTestDriveSource bookingSource, ConfigSerializer availableTimeSource, ConfigSerializer instantAppointmentSource) {
        // Only gson goes through i_2.k. The other six arguments are stored as given.
        i_2.k("gson", gsonProvider);
        this.gson = gsonProvider;
        this.messaging = firebaseMessaging;
        this.siteSource = siteSource;
        this.serviceSource = serviceSource;
        this.bookingSource = bookingSource;
        // Both ConfigSerializer arguments share a type, so swapping them at the call site still
        // compiles.
        this.availableTimeSource = availableTimeSource;
        this.instantAppointmentSource = instantAppointmentSource;
    }
}
